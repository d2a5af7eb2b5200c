/*
 * Volley listener for the feed request: one instance takes both the success and the error
 * callback, and both paths end in the launcher's onWallpapersLoaded.
 */
package com.lornetro.wallx.wallpaper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.LauncherActivity;

import org.json.JSONObject;

/**
 * Hands the loaded feed to the launcher as wallpaper groups, or null when the load failed.
 */
public final class WallpaperLoadListener implements Response.Listener, Response.ErrorListener {
    final LauncherActivity activity;

    public WallpaperLoadListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object res) {
        // parseWallGroups never returns null, so a malformed feed gives a partial or empty list
        // here rather than null.
        activity.onWallpapersLoaded(WallpaperJsonParser.parseWallGroups((JSONObject) res));
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Crashlytics.logException(error);
        // Null, unlike an empty list, marks a failed request.
        activity.onWallpapersLoaded(null);
    }
}
