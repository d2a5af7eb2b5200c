/** Stand-in for the support library's ContextCompat: self permission check. */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context c, String permission) {
        return c.checkSelfPermission(permission);
    }
}
