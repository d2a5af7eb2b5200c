package com.lornetro.wallx;

import android.view.View;

import com.lornetro.wallx.wallpaper.WallpaperLoadListener;
import com.lornetro.wallx.wallpaper.WallpaperLoader;

/**
 * The launcher's retry button: hides the retry controls, shows the spinner and loads the feed
 * again.
 */
final class RetryClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    RetryClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.retryText.setVisibility(View.GONE);
        activity.retryButton.setVisibility(View.GONE);
        activity.progressSpinner.setVisibility(View.VISIBLE);
        WallpaperLoader.load(activity, activity.getResources().getString(R.string.wallpaper_test),
                new WallpaperLoadListener(activity));
    }
}
