/*
 * Subclass of n whose a(h) override finishes the held MainActivity and ignores the dialog
 * argument.
 */
package com.lornetro.wallx;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

final class ExitDialogCallback extends n {
    final MainActivity activity;

    ExitDialogCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(h dialog) {
        activity.finish();
    }
}
