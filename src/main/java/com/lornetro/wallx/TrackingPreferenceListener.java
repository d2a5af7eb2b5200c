/*
 * Reacts only to the trackingPreference key. It reads the new boolean, with false as the default,
 * and stores it in the c field of the ak.a instance. It calls gat.b.b() only when that value is
 * true.
 */
package com.lornetro.wallx;

import android.content.SharedPreferences;

import com.c.a.a.a.ai;
import com.c.a.a.a.aj;
import com.c.a.a.a.ak;

final class TrackingPreferenceListener implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    final ThemeApp app;

    TrackingPreferenceListener(ThemeApp app) {
        this.app = app;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        if (key.equals("trackingPreference")) {
            ak gat = ak.a(app.getApplicationContext());
            boolean allow = sharedPreferences.getBoolean(key, false);
            ai.a().a(aj.SET_APP_OPT_OUT);
            gat.c = allow;
            if (gat.c) {
                gat.b.b();
            }
        }
    }
}
