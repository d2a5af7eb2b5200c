/**
 * Stand-in for Muzei's art-source API base service (Muzei itself, the host, is not rebuilt).
 * The command intent (ACTION_HANDLE_COMMAND, EXTRA_COMMAND_ID 1001 = next artwork) becomes an
 * onUpdate call on the service's worker thread. publishArtwork keeps the artwork in the
 * SharedPreferences "muzeiartsource_" + name (read back by getCurrentArtwork); scheduleUpdate
 * stores the time there ("scheduled_update_time") and sets an alarm that sends the next-artwork
 * command then.
 */
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static final int UPDATE_REASON_SCHEDULED = 3;
    private static final String EXTRA_SCHEDULED = "scheduled";

    private final String name;

    protected MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(intent.getBooleanExtra(EXTRA_SCHEDULED, false)
                    ? UPDATE_REASON_SCHEDULED : UPDATE_REASON_USER_NEXT);
        }
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("muzeiartsource_" + name, MODE_PRIVATE);
    }

    protected final void publishArtwork(Artwork artwork) {
        prefs().edit().putString("title", artwork.getTitle()).putString("byline", artwork.getByline())
                .putString("image_uri", String.valueOf(artwork.getImageUri())).commit();
    }

    /** The last published artwork, or null before the first. */
    public final Artwork getCurrentArtwork() {
        SharedPreferences p = prefs();
        String uri = p.getString("image_uri", null);
        return uri == null ? null
                : new Artwork(p.getString("title", null), p.getString("byline", null), Uri.parse(uri));
    }

    protected final void scheduleUpdate(long timeMillis) {
        prefs().edit().putLong("scheduled_update_time", timeMillis).commit();
        Intent next = new Intent(ACTION_HANDLE_COMMAND).setClass(this, getClass())
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK)
                .putExtra(EXTRA_SCHEDULED, true);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, timeMillis,
                PendingIntent.getService(this, 0, next,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
