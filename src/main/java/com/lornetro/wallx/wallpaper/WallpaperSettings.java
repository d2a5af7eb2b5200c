package com.lornetro.wallx.wallpaper;

/**
 * Size of the last wallpaper written by SaveWallpaperTask. MainActivity.onSaveFinished reads it
 * as the crop aspect and the largest crop output. Both are 0 until the first save.
 */
public final class WallpaperSettings {
    public static int width;
    public static int height;
}
