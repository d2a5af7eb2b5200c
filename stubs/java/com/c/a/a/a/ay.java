/** Stand-in for the analytics tracker (shrunk name ay): a(hit) logs and keeps the hit as sent, or holds it while tracking is off. */
package com.c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ay {
    final ak g;
    final String id;
    /** Hits sent, oldest first. */
    public final List<Map<String, String>> sent = new ArrayList<>();

    ay(ak g, String id) {
        this.g = g;
        this.id = id;
    }

    public void a(Map<String, String> hit) {
        if (!g.c) {
            g.b.hits.add(() -> a(hit));
            return;
        }
        g.d.i(id + (g.a ? " dry run " : " sent ") + hit);
        if (!g.a) sent.add(hit);
    }
}
