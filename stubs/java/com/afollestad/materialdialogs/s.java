/** Stand-in for material-dialogs' ListCallbackSingleChoice (shrunk name s). */
package com.afollestad.materialdialogs;

public interface s {
    boolean a(h dialog, int which);
}
