/** Stand-in for the image loader's display options: a copy of the builder's (e_2) fields. */
package com.e.a.b;

import android.graphics.Bitmap;

public final class d_2 {
    public final int a, b, c, j;
    public final boolean g, h, i, m;
    final Bitmap.Config k;

    d_2(e_2 x) {
        a = x.a;
        b = x.b;
        c = x.c;
        j = x.j;
        g = x.g;
        h = x.h;
        i = x.i;
        m = x.m;
        k = x.k;
    }
}
