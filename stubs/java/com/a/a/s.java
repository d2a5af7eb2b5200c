package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shrunk request queue (s): each added request runs on a worker thread, is
 * answered from the disk cache d while its entry is fresh (e after now) or else fetched with a
 * GET; a fetched response's parsed entry is stored in d. The result or error is delivered on the
 * main thread.
 */
public class s {
    public final b d;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "request-queue");
        t.setDaemon(true);
        return t;
    });

    public s(b cache) {
        d = cache;
    }

    /** Adds a request. */
    public void a(final q r) {
        pool.execute(() -> {
            t res;
            try {
                c hit = d.a(r.url);
                if (hit != null && hit.e > System.currentTimeMillis()) {
                    res = r.a(new m(200, hit.a, hit.f));
                } else {
                    res = r.a(get(r.url));
                    if (res.c == null && res.b != null) d.a(r.url, res.b);
                }
            } catch (Exception e) {
                res = t.a(e instanceof aa ? (aa) e : new aa(e));
            }
            final t out = res;
            main.post(() -> {
                if (out.c == null) r.ok.a(out.a);
                else r.err.a(out.c);
            });
        });
    }

    /** Performs the GET; a status outside 2xx is an error. */
    private static m get(String url) throws Exception {
        HttpURLConnection h = (HttpURLConnection) new URL(url).openConnection();
        h.setConnectTimeout(10000);
        h.setReadTimeout(10000);
        try {
            int code = h.getResponseCode();
            if (code < 200 || code > 299) throw new aa("HTTP " + code + " from " + url);
            Map<String, String> head = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> e : h.getHeaderFields().entrySet()) {
                if (e.getKey() != null) head.put(e.getKey(), e.getValue().get(0));
            }
            try (InputStream in = h.getInputStream()) {
                return new m(code, in.readAllBytes(), head);
            }
        } finally {
            h.disconnect();
        }
    }
}
