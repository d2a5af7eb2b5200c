/*
 * Checks the ArtSource Muzei source end to end. It takes the service start intent the application
 * has already queued and runs it through next twice, with the interval setting changed in between.
 * next runs one command and waits until the scheduled update time stored in the source's
 * preferences changes. It then checks that this time lies in the interval window and matches the
 * artwork's URL, title and byline against the stub wallpapers.json. scheduled reads that stored
 * time.
 */
package com.lornetro.wallx;

import android.content.Intent;
import android.preference.ListPreference;

import com.google.android.apps.muzei.api.Artwork;
import com.lornetro.wallx.muzei.ArtSource;
import com.lornetro.wallx.muzei.MuzeiSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.google.android.apps.muzei.api.MuzeiArtSource.ACTION_HANDLE_COMMAND;
import static com.google.android.apps.muzei.api.MuzeiArtSource.EXTRA_COMMAND_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MuzeiTest extends FeedTestBase {

    /** The start command publishes a feed wallpaper, the next another, each scheduled after the chosen interval. */
    @Test
    public void startCommandPublishesFeedWallpapersOnTheChosenInterval() throws Exception {
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), start.getComponent().getClassName());
        assertEquals(ACTION_HANDLE_COMMAND, start.getAction());
        assertEquals(1001, start.getIntExtra(EXTRA_COMMAND_ID, 0));

        // 86400000 ms is 24 hours, the interval in effect before the settings screen changes it;
        // 3600000 ms below is one hour.
        Artwork first = next(start, 86400000L);
        ListPreference interval = (ListPreference) Robolectric.buildActivity(MuzeiSettings.class)
                .setup().get().findPreference("muzei_interval");
        // setValue persists the preference, so the next ArtSource instance reads the new interval.
        interval.setValue("3600000");
        Artwork second = next(start, 3600000L);
        assertNotEquals(first.getImageUri(), second.getImageUri());
    }

    private static Artwork next(Intent command, long interval) throws Exception {
        long before = System.currentTimeMillis();
        ServiceController<ArtSource> c = Robolectric.buildService(ArtSource.class, command).create();
        ArtSource source = c.get();
        // The prior value is captured before startCommand, so settle detects the new schedule even
        // when an earlier run left one stored.
        long old = scheduled(source);
        c.startCommand(0, 1);
        settle(() -> scheduled(source) != old);
        long at = scheduled(source);
        // For an interval of 3600000 and a command started at time t, the update must fall between
        // t + 3600000 and the current time + 3600000.
        assertTrue(at >= before + interval && at <= System.currentTimeMillis() + interval);
        Artwork art = source.getCurrentArtwork();
        JSONArray groups = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/feed/wallpapers.json")), "UTF-8")).getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray items = groups.getJSONObject(i).getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                if (item.getString("url").equals(art.getImageUri().toString())) {
                    assertEquals(item.getString("name"), art.getTitle());
                    // The byline must be the name of the group that holds the matching item.
                    assertEquals(groups.getJSONObject(i).getString("name"), art.getByline());
                    return art;
                }
            }
        }
        // Reached only when no feed item has the artwork's URL.
        throw new AssertionError("not in the feed: " + art.getImageUri());
    }

    private static long scheduled(ArtSource source) {
        return source.getSharedPreferences("muzeiartsource_ArtSource", 0)
                .getLong("scheduled_update_time", 0);
    }
}
