/** Stand-in for the image loader's task order: a = first in, first out. */
package com.e.a.b.a;

public final class h {
    public static final int a = 0;
}
