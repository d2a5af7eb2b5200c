/*
 * Undoes the full-screen view's changes when its back button is pressed. It pops the fragment,
 * restores the toolbar title saved in onActivityCreated and the default toolbar color, and resets
 * the status bar tint. From Lollipop it also resets the window bar colors that
 * PaletteGenerateListener may have changed. Clearing ToggleState matches the true value set when
 * the fragment was shown.
 */
package com.lornetro.wallx.fragment;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class BackClickListener implements View.OnClickListener {

    final WallpaperFullFragment fragment;

    BackClickListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
        MainActivity.toolbar.setTitle(fragment.title);
        MainActivity.toolbar.setBackgroundColor(fragment.getResources().getColor(R.color.actionbar_bg));

        SystemBarTintManager mTintManager = new SystemBarTintManager(fragment.getActivity());

        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.statusbar_bg);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = fragment.getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(fragment.getResources().getColor(R.color.theme_dark));
            window.setNavigationBarColor(fragment.getResources().getColor(R.color.theme));
        }

        // Rebuilds the options menu for the screen now shown.
        fragment.activity.invalidateOptionsMenu();
        ToggleState.setFlag(false);
    }
}
