/** Stand-in for the analytics hit builder (shrunk name aq): key/value pairs of one hit. */
package com.c.a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class aq {
    final Map<String, String> m = new LinkedHashMap<>();

    /** A screen-view builder. */
    public static aq b() {
        return new aq().a("&t", "screenview");
    }

    /** Sets a parameter; a null value leaves it out. */
    public aq a(String key, String value) {
        if (value != null) m.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return new LinkedHashMap<>(m);
    }
}
