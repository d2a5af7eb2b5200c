/** Stand-in for the image loader's storage check: may the app write to external storage. */
package com.e.a.c;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
