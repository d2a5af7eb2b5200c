/** Stand-in for the image loader's image view aware: the ImageView a load goes into. */
package com.e.a.b.e;

import android.widget.ImageView;

public class b {
    final ImageView a;

    public b(ImageView view) {
        a = view;
    }

    public ImageView a() {
        return a;
    }
}
