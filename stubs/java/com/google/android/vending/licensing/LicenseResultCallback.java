/** Stand-in for the licence server's answer callback: called on the main thread. */
package com.google.android.vending.licensing;

public interface LicenseResultCallback {
    void onLicenseResult(boolean licensed);
}
