/** Stand-in for the image loader's configuration builder: the caller fills the fields, g_2 takes them. */
package com.e.a.b;

import android.content.Context;

import java.util.concurrent.Executor;

public class i {
    public final Context b;
    public Executor c, d;
    public boolean e, f, i, t;
    public int g = 3, h_2 = 3, j = com.e.a.b.a.h.a, k, m;
    public long l;
    public com.e.a.a.b.a.b n;
    public com.e.a.a.a.a.b o;
    public com.e.a.a.a.b.a p;
    public com.e.a.b.d.a_2 q;
    public com.e.a.b.b.a_2 r;
    public d_2 s;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
