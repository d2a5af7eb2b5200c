/** Stand-in for the image loader's decoder: a cached file to a Bitmap (BitmapFactory), null if it cannot. */
package com.e.a.b.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
    final boolean a;

    public a_2(boolean logging) {
        a = logging;
    }

    /** Decodes from a stream opened and closed here (decodeFile's own close fails under Robolectric on Java 17). */
    public Bitmap a(File f, Bitmap.Config config) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = config;
        Bitmap b;
        try (InputStream in = new BufferedInputStream(new FileInputStream(f))) {
            b = BitmapFactory.decodeStream(in, null, o);
        }
        if (b == null && a) Log.w("ImageLoader", "Cannot decode " + f);
        return b;
    }
}
