/** Stand-in for the image loader's loading listener, called on the main thread: started, failed, done. */
package com.e.a.b.f;

import android.graphics.Bitmap;

public abstract class c {
    public void a(String uri) {
    }

    public void a(com.e.a.b.a.b failReason) {
    }

    public void a(Bitmap loaded) {
    }
}
