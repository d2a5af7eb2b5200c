/*
 * Volley success listener for MainActivity that treats the response as a JSONObject. It replaces
 * the activity's drawerItems and wallGroups with the parsed results, fills the drawer from
 * drawerItems and then handles the activity's current intent.
 */
package com.lornetro.wallx;

import com.android.volley.Response;
import com.lornetro.wallx.wallpaper.WallpaperJsonParser;

import org.json.JSONObject;

final class WallpaperLoadCallback implements Response.Listener {
    final MainActivity activity;

    WallpaperLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object res) {
        JSONObject iWallpaper = (JSONObject) res;
        // Parse drawerItems, will replace currently used drawerItems
        new WallpaperJsonParser();
        activity.drawerItems = WallpaperJsonParser.parseDrawerItems(iWallpaper);
        // Parse wallGroups, will replace currently used wallGroups
        new WallpaperJsonParser();
        // wallGroups must be set before the intent is handled or the drawer is tapped, because
        // DrawerItemClickListener indexes it by position minus one.
        activity.wallGroups = WallpaperJsonParser.parseWallGroups(iWallpaper);
        //Populate DrawerLayout
        activity.populateDrawer(activity.drawerItems);
        // Handle intents
        activity.handleIntent(activity.getIntent());
    }
}
