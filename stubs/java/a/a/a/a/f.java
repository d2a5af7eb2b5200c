/** Stand-in for the crash-reporting entry point (shrunk name f): installs the kits. */
package a.a.a.a;

import a.a.a.a.a.b.y;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class f {
    /** The installed instance. */
    public static f a;
    public final Context b;
    public final Map<Class<? extends p>, p> c;
    final y i;

    /**
     * Unlike Fabric, which keeps the executor, handler, logger, debuggable flag and callback for
     * kit setup, this stub ignores them.
     */
    public f(Context context, Map<Class<? extends p>, p> kits, ExecutorService executor, Handler handler,
             e logger, boolean debuggable, l callback, y ids) {
        b = context;
        c = kits;
        i = ids;
    }

    /** Kits by class, in order. */
    public static Map<Class<? extends p>, p> a(Collection<? extends p> kits) {
        Map<Class<? extends p>, p> map = new LinkedHashMap<>();
        for (p kit : kits) map.put(kit.getClass(), kit);
        return map;
    }

    public static f a(f installed) {
        a = installed;
        for (p kit : installed.c.values()) kit.c = installed;
        Log.i("CrashReport", "Installed " + installed.c.keySet() + " for " + installed.i.b);
        return installed;
    }
}
