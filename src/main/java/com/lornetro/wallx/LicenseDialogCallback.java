/*
 * Subclass of n acting on a LicenseActivity. Its b(h) override finishes the activity, and its a(h)
 * override picks one of two paths based on finishAfterAccept.
 */
package com.lornetro.wallx;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class LicenseDialogCallback extends n {
    final LicenseActivity activity;
    final boolean finishAfterAccept;

    LicenseDialogCallback(LicenseActivity activity, boolean finishAfterAccept) {
        super();
        this.activity = activity;
        this.finishAfterAccept = finishAfterAccept;
    }

    @Override
    public final void a(h dialog) {
        // When true, onLicenseAccepted runs on the UI thread through LicenseUiRunnable and nothing
        // is finished here. When false, the app's market details page opens and the activity
        // finishes.
        if (finishAfterAccept) {
            activity.runOnUiThread(new LicenseUiRunnable(this));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://market.android.com/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void b(h dialog) {
        activity.finish();
    }
}
