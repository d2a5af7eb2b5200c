/** Stand-in for the support library's ContextCompat (shrunk name a): self permission check. */
package android.support.v4.b;

import android.content.Context;

public final class a_2 {
    public static int a(Context c, String permission) {
        return c.checkSelfPermission(permission);
    }
}
