/** Stand-in for the image loader's memory cache: bitmaps by key, least recently used dropped past a byte size. */
package com.e.a.a.b.a;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class b {
    final LinkedHashMap<String, Bitmap> c = new LinkedHashMap<>(16, .75f, true);
    final int m;
    int s;

    public b(int maxBytes) {
        m = maxBytes;
    }

    public synchronized Bitmap a(String key) {
        return c.get(key);
    }

    public synchronized void a(String key, Bitmap v) {
        Bitmap old = c.put(key, v);
        s += v.getByteCount() - (old == null ? 0 : old.getByteCount());
        for (Iterator<Bitmap> i = c.values().iterator(); s > m && i.hasNext(); i.remove()) s -= i.next().getByteCount();
    }

    public synchronized void a() {
        c.clear();
        s = 0;
    }
}
