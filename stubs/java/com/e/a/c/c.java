/** Stand-in for the image loader's stream copy, telling the listener bytes copied of in.available() at the start. */
package com.e.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    public static void a(InputStream in, OutputStream out, com.e.a.b.f.b listener, int bufferSize) throws IOException {
        byte[] buf = new byte[bufferSize];
        int total = in.available(), done = 0, n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            done += n;
            if (listener != null) listener.a(done, total);
        }
        out.flush();
    }
}
