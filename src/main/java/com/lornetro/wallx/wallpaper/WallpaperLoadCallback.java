package com.lornetro.wallx.wallpaper;

import java.util.ArrayList;

/**
 * Told the result of a feed load.
 */
public interface WallpaperLoadCallback {

    /**
     * @param result the wallpaper groups, or null when the load failed
     */
    void onWallpapersLoaded(ArrayList result);
}
