/** Stand-in for the image loader's disk cache: one file per URL in a folder, named by a file name generator. */
package com.e.a.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b {
    final File d;
    final com.e.a.a.a.b.a n;

    public b(File dir) {
        this(dir, new com.e.a.a.a.b.c());
    }

    public b(File dir, com.e.a.a.a.b.a names) {
        d = dir;
        n = names;
    }

    /** The cached file for the URL, or null when it is not cached. */
    public File a(String url) {
        File f = new File(d, n.a(url));
        return f.exists() ? f : null;
    }

    /** Copies the stream (closing it) into the cache through a temp file, so a broken download leaves nothing. */
    public File a(String url, InputStream in, com.e.a.b.f.b progress) throws IOException {
        d.mkdirs();
        File f = new File(d, n.a(url)), t = new File(d, f.getName() + ".tmp");
        try {
            try (InputStream i = in; OutputStream o = new FileOutputStream(t)) {
                com.e.a.c.c.a(i, o, progress, 1024);
            }
            if (!t.renameTo(f)) throw new IOException("Cannot store " + f);
        } finally {
            t.delete();
        }
        return f;
    }

    /** Deletes every cached file. */
    public void a() {
        File[] fs = d.listFiles();
        if (fs != null) for (File f : fs) f.delete();
    }
}
