package com.lornetro.wallx.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the feed: its name, the full image's URL and the thumbnail's URL.
 * Serializable, so it can travel in fragment arguments and saved state.
 */
public final class WallpaperItem implements Serializable {
    public String name;
    public String url;
    public String thumbUrl;

    public WallpaperItem(String name, String url, String thumbUrl) {
        this.name = name;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }
}
