/** Stand-in for the crash-reporting builder (shrunk name i): settings that ThemeApp fills before install. */
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public class i {
    public Context a;
    public p[] b;
    public ExecutorService c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public l i;

    public i(Context context) {
        a = context;
    }
}
