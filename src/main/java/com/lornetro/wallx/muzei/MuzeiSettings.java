package com.lornetro.wallx.muzei;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.lornetro.wallx.R;

/**
 * Settings screen for the Muzei rotation interval: one list (R.xml.muzei_settings) whose value,
 * in milliseconds, is kept under KEY_INTERVAL in the default SharedPreferences. It is separate
 * from PrefsHelper's timer, which is MainActivity's reload time.
 */
public class MuzeiSettings extends PreferenceActivity {

    public static final String KEY_INTERVAL = "muzei_interval";
    /**
     * One day, the interval until the list is first changed (the XML default must match).
     */
    static final long DEFAULT_INTERVAL = 86400000L;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.muzei_settings);
    }

    /**
     * The chosen time between two artworks, in milliseconds.
     */
    static long getInterval(final Context context) {
        return Long.parseLong(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_INTERVAL, String.valueOf(DEFAULT_INTERVAL)));
    }
}
