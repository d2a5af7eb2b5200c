/** Stand-in for the crash-reporting kit (shrunk name a_2): a(Throwable) reports an exception to the log. */
package com.b.a;

import a.a.a.a.p;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends p {
    /** The last reported exceptions, oldest first (at most 50). */
    public static final List<Throwable> a = new ArrayList<>();

    public static synchronized void a(Throwable t) {
        Log.e("CrashReport", "Reported exception", t);
        if (a.size() == 50) a.remove(0);
        a.add(t);
    }
}
