/** Stand-in for the crash-reporting executor factory (shrunk name w). */
package a.a.a.a.a.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class w {
    public static ExecutorService a() {
        return Executors.newSingleThreadExecutor();
    }
}
