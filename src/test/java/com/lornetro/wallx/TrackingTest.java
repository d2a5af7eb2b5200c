package com.lornetro.wallx;

import android.preference.PreferenceManager;

import org.junit.Test;

import static org.junit.Assert.*;

public class TrackingTest extends FeedTestBase {

    /** With trackingPreference off a screen hit is held; turning it back on, even after a GC, sends it. */
    @Test
    public void preferenceHoldsAndReleasesHits() throws Exception {
        MainActivity a = startMain(null);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("trackingPreference", false).commit();
        DrawerTest.click(17);
        assertFalse(ThemeApp.getTracker().sent.stream().anyMatch(h -> "settings".equals(h.get("&cd"))));
        System.gc();
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("trackingPreference", true).commit();
        assertTrue(ThemeApp.getTracker().sent.stream().anyMatch(h -> "settings".equals(h.get("&cd"))));
    }
}
