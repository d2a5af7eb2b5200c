/** Stand-in for the image loader's fuzzy-key memory cache: a put first drops the keys the comparator calls the same. */
package com.e.a.a.b.a;

import android.graphics.Bitmap;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public class a_2 extends b {
    final b w;
    final Comparator<String> k;

    public a_2(b cache, Comparator<String> keys) {
        super(0);
        w = cache;
        k = keys;
    }

    @Override
    public Bitmap a(String key) {
        return w.a(key);
    }

    @Override
    public void a(String key, Bitmap v) {
        synchronized (w) {
            for (Iterator<Map.Entry<String, Bitmap>> i = w.c.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry<String, Bitmap> e = i.next();
                if (k.compare(e.getKey(), key) == 0) {
                    w.s -= e.getValue().getByteCount();
                    i.remove();
                }
            }
            w.a(key, v);
        }
    }

    @Override
    public void a() {
        w.a();
    }
}
