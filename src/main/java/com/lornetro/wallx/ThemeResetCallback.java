package com.lornetro.wallx;

import android.widget.ImageView;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.e.a.b.e.b;
import com.e.a.b.f_2;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.f.a.a_2;

final class ThemeResetCallback extends n {
    final MainActivity activity;
    final ImageView imageView;

    ThemeResetCallback(MainActivity activity, ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Restores the theme colours, then clears the toggle flag so the drawer does not undo them
     * again.
     */
    @Override
    public final void b(h dialog) {
        super.b(dialog);

        // Hands imageView to the shared loader wrapped in b.
        f_2.a().b.b(new b(imageView));
        activity.fragmentManager.b();

        MainActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.theme));
        final a_2 tintManager = new a_2(activity);
        tintManager.a();
        tintManager.a(R.color.statusbar_bg);
        MainActivity.currentActivity.invalidateOptionsMenu();
        ToggleState.setFlag(false);

        dialog.dismiss();
    }
}
