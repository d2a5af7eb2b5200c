/** Stand-in for the image loader's configuration defaults: the task executor and the default disk cache. */
package com.e.a.b;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    /** A fixed pool of daemon threads at the given priority; tasks run in arrival order (com.e.a.b.a.h.a). */
    public static Executor a(int poolSize, int priority, int queueType) {
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "image-loader");
            t.setDaemon(true);
            t.setPriority(priority);
            return t;
        });
    }

    /** An unlimited disk cache in the app's cache folder (the size and count limits are not applied). */
    public static com.e.a.a.a.a.b a(Context c, com.e.a.a.a.b.a names, long maxBytes, int maxFiles) {
        return new com.e.a.a.a.a.b(new File(c.getCacheDir(), "images"), names);
    }
}
