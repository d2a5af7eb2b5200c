/** Stand-in for material-dialogs' ButtonCallback (shrunk name n): a positive, b negative. */
package com.afollestad.materialdialogs;

public class n {
    public void a(h dialog) {
    }

    public void b(h dialog) {
    }
}
