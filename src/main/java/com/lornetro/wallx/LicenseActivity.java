package com.lornetro.wallx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.m;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseResultCallback;
import com.lornetro.wallx.preferences.PrefsHelper;

/**
 * Launcher activity: asks the licence server on every start and shows its answer in a dialog.
 * Only a licensed answer leads on to LauncherActivity; otherwise the dialog offers the store page
 * or exit.
 */
public class LicenseActivity extends Activity implements LicenseResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored license_check is not consulted: the server is asked on every start.
        LicenseChecker.check(this, this);
    }

    /**
     * Shows the answer. The buttons go through LicenseDialogCallback: when licensed the first one
     * continues, otherwise it opens the store page; the other one exits.
     */
    @Override
    public void onLicenseResult(boolean licensed) {
        // The answer arrives later on the main thread, possibly after the activity has gone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String title = licensed ? "License verified" : "License check failed";
        String message = licensed
                ? "Thank you for buying this app."
                : "This copy could not be verified as licensed. Please buy the app from the Play Store.";
        new m(this)
                .a(title)
                .b(message)
                .c(licensed ? "Continue" : "Buy")
                .d("Exit")
                .a(new LicenseDialogCallback(this, licensed))
                .c()
                .d()
                .show();
    }

    /**
     * Called on the UI thread once the licence has been accepted. Stores the passed check and opens
     * LauncherActivity with this activity's action, so SET_WALLPAPER is passed on.
     */
    void onLicenseAccepted() {
        PrefsHelper.setLicenseCheck(this, true);
        Intent intent = new Intent(this, LauncherActivity.class);
        intent.setAction(getIntent().getAction());
        startActivity(intent);
        finish();
    }
}
