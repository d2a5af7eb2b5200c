/**
 * Stand-in for the image loader's engine: executors b (downloads) and c (files already cached), the
 * URL each view waits for (e) and a lock per URL (f) so one URL is fetched once at a time.
 */
package com.e.a.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

public final class l {
    public final g_2 a;
    public Executor b, c;
    final Handler d = new Handler(Looper.getMainLooper());
    public final Map<ImageView, String> e = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<String, ReentrantLock> f = Collections.synchronizedMap(new WeakHashMap<>());

    l(g_2 config) {
        a = config;
        b = config.c;
        c = config.d;
    }

    /** Cancels the load for this view: its result is not shown. */
    public void b(com.e.a.b.e.b view) {
        e.remove(view.a());
    }

    void a(String u, com.e.a.b.e.b aware, d_2 o, com.e.a.b.f.c lis, com.e.a.b.f.b p) {
        ImageView v = aware.a();
        lis.a(u);
        if (u == null || u.isEmpty()) {
            e.remove(v);
            if (o.a != 0) v.setImageResource(o.a);
            lis.a(new com.e.a.b.a.b(com.e.a.b.a.b.c.UNKNOWN, null));
            return;
        }
        Bitmap m = a.n.a(u);
        if (m != null) {
            e.remove(v);
            v.setImageBitmap(m);
            lis.a(m);
            return;
        }
        e.put(v, u);
        if (o.b != 0) v.setImageResource(o.b);
        if (!a.i_2 && ((ExecutorService) b).isShutdown()) b = a_2.a(a.g, a.h_2, a.k);
        if (!a.j && ((ExecutorService) c).isShutdown()) c = a_2.a(a.g, a.h_2, a.k);
        (a.o.a(u) != null ? c : b).execute(() -> {
            Object r = load(u, v, o, p);
            d.post(() -> {
                if (!u.equals(e.get(v))) return;
                e.remove(v);
                if (r instanceof Bitmap) {
                    v.setImageBitmap((Bitmap) r);
                    lis.a((Bitmap) r);
                } else {
                    if (o.c != 0) v.setImageResource(o.c);
                    lis.a((com.e.a.b.a.b) r);
                }
            });
        });
    }

    /** On a worker: the bitmap from memory, disk or the network (kept in both caches), or the failure. */
    private Object load(String u, ImageView v, d_2 o, com.e.a.b.f.b p) {
        ReentrantLock k = f.computeIfAbsent(u, x -> new ReentrantLock());
        k.lock();
        try {
            Bitmap m = a.n.a(u);
            if (m == null) {
                File file = a.o.a(u);
                if (file == null) file = a.o.a(u, a.q.a(u, null), p == null ? null
                        : (cur, total) -> d.post(() -> { if (u.equals(e.get(v))) p.a(cur, total); }));
                m = a.r.a(file, o.k);
                if (m == null) return new com.e.a.b.a.b(com.e.a.b.a.b.c.DECODING_ERROR, null);
                a.n.a(u, m);
            }
            return m;
        } catch (IOException x) {
            return new com.e.a.b.a.b(com.e.a.b.a.b.c.IO_ERROR, x);
        } catch (OutOfMemoryError x) {
            return new com.e.a.b.a.b(com.e.a.b.a.b.c.OUT_OF_MEMORY, x);
        } catch (Throwable x) {
            return new com.e.a.b.a.b(com.e.a.b.a.b.c.UNKNOWN, x);
        } finally {
            k.unlock();
        }
    }
}
