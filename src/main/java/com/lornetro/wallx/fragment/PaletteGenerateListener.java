/*
 * Colors the toolbar, the status bar tint, the fragment's bottom bar and, from Lollipop, the
 * window's status and navigation bars with the vibrant swatch of the loaded wallpaper. It reaches
 * the fragment through the ImageLoadListener that started generation, and BackClickListener later
 * sets the standard colors back.
 */
package com.lornetro.wallx.fragment;

import android.os.Build;
import android.support.v7.graphics.Palette;
import android.view.Window;
import android.view.WindowManager;

import com.lornetro.wallx.MainActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class PaletteGenerateListener implements Palette.PaletteAsyncListener {

    final ImageLoadListener imageListener;

    PaletteGenerateListener(final ImageLoadListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // Without a vibrant swatch, or once the fragment has left its activity, the current colors
        // stay as they are.
        if (swatch != null && this.imageListener.fragment.getActivity() != null) {
            // Every colored element takes the same single RGB value from the swatch.
            MainActivity.toolbar.setBackgroundColor(swatch.getRgb());

            SystemBarTintManager mTintManager = new SystemBarTintManager(this.imageListener.fragment.getActivity());

            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintColor(swatch.getRgb());

            this.imageListener.fragment.bottomBar.setBackgroundColor(swatch.getRgb());

            // Window bar colors are set only from Lollipop, so older versions get the tint manager
            // alone.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = this.imageListener.fragment.getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(swatch.getRgb());
                window.setNavigationBarColor(swatch.getRgb());
            }
        }
    }
}
