/*
 * Host activities implement these hooks; the fragment and its listeners report loading, progress
 * and saving through them.
 */
package com.lornetro.wallx.fragment;

import android.widget.ImageView;

import java.util.List;

public interface WallpaperFullCallback {

    void onImageLoadStart(String url, ImageView destination);

    void onSaveStart();

    void onSaveFinished(List uris);

    void onImageLoaded();

    void onProgress(int current, int max);

}
