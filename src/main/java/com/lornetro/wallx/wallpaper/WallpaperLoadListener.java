package com.lornetro.wallx.wallpaper;

import com.a.a.aa;
import com.a.a.u;
import com.a.a.v;
import com.lornetro.wallx.LauncherActivity;

import org.json.JSONObject;

/**
 * Hands the loaded feed to the launcher as wallpaper groups, or null when the load failed.
 */
public final class WallpaperLoadListener implements v, u {
    final LauncherActivity activity;

    public WallpaperLoadListener(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * res must be a JSONObject, or the cast throws ClassCastException.
     */
    @Override
    public final void a(Object res) {
        activity.onWallpapersLoaded(WallpaperJsonParser.parseWallGroups((JSONObject) res));
    }

    @Override
    public final void a(aa error) {
        com.b.a.a_2.a(error);
        activity.onWallpapersLoaded(null);
    }
}
