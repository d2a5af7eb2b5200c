package com.lornetro.wallx.wallpaper;

import android.content.Context;

import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.preferences.JsonCacheRequest;

/**
 * Loads the wallpaper feed through the app's request queue, so the answer is also cached where
 * MainActivity looks for it.
 */
public final class WallpaperLoader {

    /**
     * The listener gets the feed or the error on the main thread.
     */
    public static void load(Context context, String url, WallpaperLoadListener listener) {
        ThemeApp.getInstance().requestQueue.add(new JsonCacheRequest(url, listener, listener));
    }
}
