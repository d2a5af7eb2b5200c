/** Stand-in for the image loader's configuration, built from a filled builder (i); i_2 and j say the executors were the caller's. */
package com.e.a.b;

import java.util.concurrent.Executor;

public final class g_2 {
    final Executor c, d;
    final int g, h_2, k;
    public final boolean i_2, j;
    final com.e.a.a.b.a.b n;
    final com.e.a.a.a.a.b o;
    final com.e.a.b.d.a_2 q;
    final com.e.a.b.b.a_2 r;
    final d_2 s;

    public g_2(i x, byte unused) {
        c = x.c;
        d = x.d;
        g = x.g;
        h_2 = x.h_2;
        k = x.j;
        i_2 = x.e;
        j = x.f;
        n = x.n;
        o = x.o;
        q = x.q;
        r = x.r;
        s = x.s;
    }
}
