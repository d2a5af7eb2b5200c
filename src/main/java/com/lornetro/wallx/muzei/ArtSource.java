package com.lornetro.wallx.muzei;

import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.wallpaper.WallpaperGroup;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.lornetro.wallx.wallpaper.WallpaperJsonParser;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Muzei art source. ThemeApp sends it the next-artwork command on every start: it reads the feed
 * at ThemeApp.wallpaperTestString, publishes a random wallpaper other than the current artwork
 * (title = wallpaper name, byline = group name, image = its url) and schedules the next change
 * after the interval chosen in MuzeiSettings. Runs on the service's worker thread.
 */
public class ArtSource extends MuzeiArtSource {

    private final Random random = new Random();

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onUpdate(final int reason) {
        try {
            ArrayList<WallpaperGroup> groups =
                    WallpaperJsonParser.parseWallGroups(new JSONObject(readFeed()));
            Artwork current = getCurrentArtwork();
            String currentUrl = current == null ? null : current.getImageUri().toString();

            // Every wallpaper but the current one, each with the name of its group.
            ArrayList<WallpaperItem> candidates = new ArrayList<>();
            ArrayList<String> groupNames = new ArrayList<>();
            for (WallpaperGroup group : groups) {
                for (WallpaperItem item : group.items) {
                    if (!item.url.equals(currentUrl)) {
                        candidates.add(item);
                        groupNames.add(group.name);
                    }
                }
            }
            if (!candidates.isEmpty()) {
                int i = random.nextInt(candidates.size());
                WallpaperItem item = candidates.get(i);
                publishArtwork(new Artwork(item.name, groupNames.get(i), Uri.parse(item.url)));
            }
        } catch (IOException | JSONException e) {
            Crashlytics.logException(e);
        }
        // A failed load tries again after the same interval.
        scheduleUpdate(System.currentTimeMillis() + MuzeiSettings.getInterval(this));
    }

    /**
     * The feed's text, read through the image loader's downloader.
     */
    private String readFeed() throws IOException {
        InputStream in = new BaseImageDownloader(this).getStream(ThemeApp.wallpaperTestString, null);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
