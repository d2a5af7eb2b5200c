package com.lornetro.wallx.fragment;

/**
 * Runs saveWallpaper, which may download the image, off the UI thread.
 */
final class SaveRunnable implements Runnable {
    final WallpaperFullFragment fragment;

    SaveRunnable(WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.saveWallpaper();
    }
}
