/**
 * Stand-in for the image loader's display options builder: a image for a missing URL, b while loading,
 * c on failure (resource ids, 0 = none), the bitmap config; the flags g, h, i, m and j are kept as given.
 */
package com.e.a.b;

import android.graphics.Bitmap;

public class e_2 {
    public int a, b, c, j;
    public boolean g, h, i, m;
    Bitmap.Config k = Bitmap.Config.ARGB_8888;

    public e_2 a(Bitmap.Config config) {
        k = config;
        return this;
    }

    public d_2 a() {
        return new d_2(this);
    }
}
