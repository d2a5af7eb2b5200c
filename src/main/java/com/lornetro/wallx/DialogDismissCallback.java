/*
 * Subclass of n whose a(h) override dismisses the dialog it is given; the MainActivity it holds is
 * never used.
 */
package com.lornetro.wallx;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class DialogDismissCallback extends n {
    final MainActivity activity;

    DialogDismissCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(h dialog) {
        dialog.dismiss();
    }
}
