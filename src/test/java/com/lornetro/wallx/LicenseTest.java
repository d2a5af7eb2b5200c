/*
 * Checks LicenseActivity's refusal dialog. refuse builds the activity, drains the main looper so
 * the dialog is shown, clicks one button, drains again and asserts that the activity is finishing.
 */
package com.lornetro.wallx;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LicenseTest extends FeedTestBase {

    static LicenseActivity refuse(int button) {
        LicenseActivity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // The dialog is only expected once queued main-looper work has run, so the looper is idled
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buy", d.getButton(BUTTON_POSITIVE).getText().toString());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        return a;
    }

    /** Buy opens the store page for the package and finishes; Exit only finishes. */
    @Test
    public void refusalDialogBuysOrExits() {
        Intent store = shadowOf(refuse(BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the suffix is checked, so any store URL that ends with this package id passes.
        assertTrue(store.getDataString().endsWith("?id=com.lornetro.wallx"));
        assertNull(shadowOf(refuse(BUTTON_NEGATIVE)).getNextStartedActivity());
    }
}
