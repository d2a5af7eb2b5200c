/*
 * Subclass of n whose b(h) override leaves the current screen. It cancels any pending image load
 * into the held ImageView and pops the back stack. It then sets the toolbar to R.color.theme,
 * restores the status bar tint and rebuilds the options menu of MainActivity.currentActivity.
 * Last, it clears ToggleState.flag and dismisses the dialog.
 */
package com.lornetro.wallx;

import android.widget.ImageView;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class ThemeResetCallback extends n {
    final MainActivity activity;
    final ImageView imageView;

    ThemeResetCallback(MainActivity activity, ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void b(h dialog) {
        super.b(dialog);

        // The image still loading for imageView is no longer shown.
        ImageLoader.getInstance().cancelDisplayTask(imageView);
        activity.fragmentManager.popBackStack();

        MainActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.theme));
        final SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.statusbar_bg);
        MainActivity.currentActivity.invalidateOptionsMenu();
        // With the flag cleared, the next drawer tap in DrawerItemClickListener does not pop the
        // back stack a second time.
        ToggleState.setFlag(false);

        dialog.dismiss();
    }
}
