/*
 * Checks WallpaperJsonParser against stubs/feed/wallpapers.json. parseDrawerItems must give each
 * category's key, and parseWallGroups each group's name and items, all in feed order. Then one
 * group and one category are broken: each list must stop at the broken entry, and both failures
 * must reach Crashlytics.reported.
 */
package com.lornetro.wallx.wallpaper;

import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.fragment.adapters.StringPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static com.lornetro.wallx.wallpaper.WallpaperJsonParser.parseDrawerItems;
import static com.lornetro.wallx.wallpaper.WallpaperJsonParser.parseWallGroups;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WallpaperJsonParserTest {

    /** The feed gives 16 categories and groups in order; a malformed entry ends the list there and is reported. */
    @Test
    public void readsTheFeedInOrderAndStopsAtAMalformedEntry() throws Exception {
        // The path is relative, so the working directory must contain stubs/feed.
        JSONObject feed = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/feed/wallpapers.json")), "UTF-8"));
        JSONArray categories = feed.getJSONArray("categories");
        JSONArray groups = feed.getJSONArray("groups");
        List<StringPair> keys = parseDrawerItems(feed);
        List<WallpaperGroup> parsed = parseWallGroups(feed);
        assertEquals(16, keys.size());
        assertEquals(16, parsed.size());
        for (int i = 0; i < 16; i++) {
            assertEquals(categories.getJSONObject(i).getString("key"), keys.get(i).key);
            assertEquals(groups.getJSONObject(i).getString("name"), parsed.get(i).name);
            JSONArray items = groups.getJSONObject(i).getJSONArray("items");
            assertEquals(items.length(), parsed.get(i).items.size());
            for (int j = 0; j < items.length(); j++) {
                WallpaperItem item = parsed.get(i).items.get(j);
                assertEquals(items.getJSONObject(j).getString("name"), item.name);
                assertEquals(items.getJSONObject(j).getString("url"), item.url);
                assertEquals(items.getJSONObject(j).getString("thumb"), item.thumbUrl);
            }
        }

        // Cleared so that only the two failures caused below are counted.
        Crashlytics.reported.clear();
        // Without items, group 2 is malformed, so parseWallGroups keeps groups 0 and 1. Without
        // text, category 1 is malformed, so parseDrawerItems keeps only category 0.
        groups.getJSONObject(2).remove("items");
        categories.getJSONObject(1).remove("text");
        assertEquals(2, parseWallGroups(feed).size());
        assertEquals(1, parseDrawerItems(feed).size());
        assertEquals(2, Crashlytics.reported.size());
        // parseWallGroups runs first, so its failure is reported first; org.json throws
        // JSONException for a missing required key.
        assertTrue(Crashlytics.reported.get(0) instanceof JSONException);
    }
}
