/** Stand-in for AndroidViewAnimations' YoYo (shrunk name c_2): a(technique) gives a composer. */
package com.daimajia.a.a;

public final class c_2 {
    public static d_2 a(b_2 technique) {
        return new d_2(technique);
    }
}
