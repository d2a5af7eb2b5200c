package com.lornetro.wallx.wallpaper;

import com.a.a.aa;
import com.a.a.u;
import com.a.a.v;
import com.lornetro.wallx.LauncherActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Hands the loaded feed to the launcher as wallpaper groups, or null when the load failed or the
 * feed held no groups.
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
        ArrayList<WallpaperGroup> groups = WallpaperJsonParser.parseWallGroups((JSONObject) res);
        activity.onWallpapersLoaded(groups.isEmpty() ? null : groups);
    }

    @Override
    public final void a(aa error) {
        com.b.a.a_2.a(error);
        activity.onWallpapersLoaded(null);
    }
}
