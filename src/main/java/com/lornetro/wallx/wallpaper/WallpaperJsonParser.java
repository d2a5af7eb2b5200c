package com.lornetro.wallx.wallpaper;

import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.fragment.adapters.StringPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wallpaper feed: "categories" [{key, text}] for the drawer and "groups"
 * [{name, items: [{name, url, thumb}]}] for the wallpapers, both in feed order. A malformed feed
 * is reported to Crashlytics.logException and gives the entries read before the fault.
 */
public final class WallpaperJsonParser {

    public static ArrayList<StringPair> parseDrawerItems(JSONObject feed) {
        ArrayList<StringPair> drawerItems = new ArrayList<>();
        try {
            JSONArray categories = feed.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                drawerItems.add(new StringPair(category.getString("key"), category.getString("text")));
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        return drawerItems;
    }

    public static ArrayList<WallpaperGroup> parseWallGroups(JSONObject feed) {
        ArrayList<WallpaperGroup> groups = new ArrayList<>();
        try {
            JSONArray groupArray = feed.getJSONArray("groups");
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject group = groupArray.getJSONObject(i);
                JSONArray itemArray = group.getJSONArray("items");
                ArrayList<WallpaperItem> items = new ArrayList<>();
                for (int j = 0; j < itemArray.length(); j++) {
                    JSONObject item = itemArray.getJSONObject(j);
                    items.add(new WallpaperItem(item.getString("name"), item.getString("url"),
                            item.getString("thumb")));
                }
                groups.add(new WallpaperGroup(group.getString("name"), items));
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        return groups;
    }
}
