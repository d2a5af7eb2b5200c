package com.a.a;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the queue's disk cache (field s.d): one file per key in a folder, holding the key,
 * etag, dates, headers and data of an entry c.
 */
public class b {
    private final File dir;

    public b(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    /** The entry stored under key, or null. */
    public synchronized c a(String key) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file(key))))) {
            if (!key.equals(in.readUTF())) return null;
            c e = new c();
            e.b = in.readUTF();
            if (e.b.isEmpty()) e.b = null;
            e.c = in.readLong();
            e.d = in.readLong();
            e.e = in.readLong();
            e.f = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int n = in.readInt(); n > 0; n--) e.f.put(in.readUTF(), in.readUTF());
            e.a = new byte[in.readInt()];
            in.readFully(e.a);
            return e;
        } catch (IOException x) {
            return null;
        }
    }

    /** Stores entry e under key. */
    public synchronized void a(String key, c e) {
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file(key))))) {
            out.writeUTF(key);
            out.writeUTF(e.b == null ? "" : e.b);
            out.writeLong(e.c);
            out.writeLong(e.d);
            out.writeLong(e.e);
            out.writeInt(e.f.size());
            for (Map.Entry<String, String> h : e.f.entrySet()) {
                out.writeUTF(h.getKey());
                out.writeUTF(h.getValue());
            }
            out.writeInt(e.a.length);
            out.write(e.a);
        } catch (IOException x) {
            file(key).delete();
        }
    }

    /** Removes every entry. */
    public synchronized void b() {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
