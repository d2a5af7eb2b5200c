/** Stand-in for the image loader itself: the one instance, its set-up, caches and display call. */
package com.e.a.b;

public final class f_2 {
    private static final f_2 x = new f_2();
    public l b;

    public static f_2 a() {
        return x;
    }

    /** Sets the loader up; later calls are ignored. */
    public synchronized void a(g_2 config) {
        if (b == null) b = new l(config);
    }

    public boolean b() {
        return b != null;
    }

    /** Clears the memory cache. */
    public void c() {
        b.a.n.a();
    }

    public com.e.a.a.a.a.b d() {
        return b.a.o;
    }

    /** Clears the disk cache. */
    public void e() {
        b.a.o.a();
    }

    /** Loads url into the view (call on the main thread); null options mean the configuration's. */
    public void a(String url, com.e.a.b.e.b view, d_2 options, com.e.a.b.f.c listener, com.e.a.b.f.b progress) {
        b.a(url, view, options != null ? options : b.a.s, listener, progress);
    }
}
