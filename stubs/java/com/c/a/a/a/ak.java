/** Stand-in for the analytics entry point (shrunk name ak): one per app; makes trackers; b holds hits while c (tracking) is off. */
package com.c.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ak {
    static ak e;
    final Context f;
    /** Dry run: hits are logged, not sent. */
    public boolean a;
    public final Held b = new Held();
    public boolean c = true;
    public final Logger d = new Logger();

    ak(Context app) {
        f = app;
    }

    public static synchronized ak a(Context context) {
        Context app = context.getApplicationContext();
        if (e == null || e.f != app) e = new ak(app);
        return e;
    }

    public ay a(String trackingId, String appId) {
        return new ay(this, trackingId);
    }

    public static final class Held {
        public final List<Runnable> hits = new ArrayList<>();

        /** Sends the held hits (held again while tracking is still off). */
        public void b() {
            List<Runnable> now = new ArrayList<>(hits);
            hits.clear();
            now.forEach(Runnable::run);
        }
    }

    public static final class Logger {
        ap v = ap.WARNING;

        public void a(ap level) {
            v = level;
        }

        void i(String msg) {
            if (v.compareTo(ap.INFO) <= 0) Log.i("Analytics", msg);
        }
    }
}
