/** Stand-in for the licence server client: no server can be reached here, so every check answers "not licensed". */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LicenseChecker {
    /** Asks whether the app is licensed; the answer comes on the main thread. */
    public static void check(Context context, LicenseResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLicenseResult(false));
    }
}
