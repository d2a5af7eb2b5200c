/** Stand-in for the image loader's scale type: a = decode at full size. */
package com.e.a.b.a;

public final class e {
    public static final int a = 0;
}
