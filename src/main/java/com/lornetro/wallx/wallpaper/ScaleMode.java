package com.lornetro.wallx.wallpaper;

/**
 * How WallpaperFullFragment.resizeAndCrop fits the image to the target size. CROP draws the
 * centred part of the source that has the target aspect; any other mode stretches the whole source.
 */
public final class ScaleMode {
    public static final int CROP = 0;
    /**
     * The current mode. It starts as CROP, the mode resizeAndCrop describes.
     */
    public static int mode = CROP;
}
