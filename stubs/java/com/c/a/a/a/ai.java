/** Stand-in for the analytics usage recorder (shrunk name ai): which features the app used. */
package com.c.a.a.a;

import java.util.EnumSet;
import java.util.Set;

public class ai {
    static final ai b = new ai();
    public final Set<aj> used = EnumSet.noneOf(aj.class);

    public static ai a() {
        return b;
    }

    public synchronized void a(aj feature) {
        used.add(feature);
    }
}
