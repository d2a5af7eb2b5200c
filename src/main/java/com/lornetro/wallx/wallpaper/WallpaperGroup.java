package com.lornetro.wallx.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of wallpapers (one feed category). Serializable, so it can travel in saved state.
 */
public final class WallpaperGroup implements Serializable {
    public String name;
    public ArrayList<WallpaperItem> items;

    public WallpaperGroup(String name, ArrayList<WallpaperItem> items) {
        this.name = name;
        this.items = items;
    }
}
