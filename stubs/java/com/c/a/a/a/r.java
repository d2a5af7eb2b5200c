/** Stand-in for the analytics service manager (shrunk name r): d() dispatches held hits now. */
package com.c.a.a.a;

public class r {
    static final r a = new r();

    public static r a() {
        return a;
    }

    public void d() {
        if (ak.e != null) ak.e.b.b();
    }
}
