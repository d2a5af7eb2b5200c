/*
 * Forwards each progress step of the image load, as current and total counts, to the host
 * callback, and drops it while the fragment is detached and the callback is null.
 */
package com.lornetro.wallx.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {

    final WallpaperFullFragment fragment;

    ImageProgressListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdate(String url, View view, int current, int total) {
        if (fragment.listener != null)
            fragment.listener.onProgress(current, total);
    }
}
