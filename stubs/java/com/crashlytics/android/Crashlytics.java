/** Stand-in for the crash-reporting kit, Crashlytics: logException(Throwable) reports an exception to the log. */
package com.crashlytics.android;

import a.a.a.a.p;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics extends p {
    /** The last reported exceptions, oldest first (at most 50). */
    public static final List<Throwable> reported = new ArrayList<>();

    public static synchronized void logException(Throwable t) {
        Log.e("CrashReport", "Reported exception", t);
        if (reported.size() == 50) reported.remove(0);
        reported.add(t);
    }
}
