/** Stand-in for SystemBarTint's SystemBarTintManager (shrunk name a_2): tints the window's status bar. */
package com.f.a;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class a_2 {
    final Activity x;
    /** Whether the status bar tint is enabled. */
    public boolean a;
    /** The tint view: its background holds the tint colour. */
    public View b;

    public a_2(Activity x) {
        this.x = x;
        b = new View(x);
    }

    public void a() {
        a = true;
    }

    public void a(int colourRes) {
        int c = x.getResources().getColor(colourRes, x.getTheme());
        b.setBackgroundColor(c);
        x.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        x.getWindow().setStatusBarColor(c);
    }
}
