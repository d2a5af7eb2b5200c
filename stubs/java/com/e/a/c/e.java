/** Stand-in for the image loader's log: c = a warning. */
package com.e.a.c;

import android.util.Log;

public final class e {
    public static void c(String message) {
        Log.w("ImageLoader", message);
    }
}
