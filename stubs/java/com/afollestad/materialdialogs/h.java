/** Stand-in for material-dialogs' MaterialDialog (shrunk name h): wraps a framework AlertDialog. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class h {
    final AlertDialog d;
    final View v;
    final int pc, nc;

    h(AlertDialog d, View v, int pc, int nc) {
        this.d = d;
        this.v = v;
        this.pc = pc;
        this.nc = nc;
    }

    public void show() {
        d.show();
        if (pc != 0) d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(pc);
        if (nc != 0) d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(nc);
    }

    public void dismiss() {
        d.dismiss();
    }

    /** The custom view (inflated at build time), or null. */
    public View g() {
        return v;
    }
}
