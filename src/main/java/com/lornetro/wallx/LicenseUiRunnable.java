/*
 * Runnable whose run calls onLicenseAccepted on the LicenseActivity held by its
 * LicenseDialogCallback.
 */
package com.lornetro.wallx;

final class LicenseUiRunnable implements Runnable {
    final LicenseDialogCallback dialogCallback;

    LicenseUiRunnable(LicenseDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void run() {
        dialogCallback.activity.onLicenseAccepted();
    }
}
