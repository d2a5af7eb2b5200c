package com.lornetro.wallx.fragment.adapters;

/**
 * A card for one wallpaper group: its name and the thumbnail of its first wallpaper.
 */
public final class WallpaperCard {
    public String name;
    public String thumbUrl;

    public WallpaperCard(String name, String thumbUrl) {
        this.name = name;
        this.thumbUrl = thumbUrl;
    }
}
