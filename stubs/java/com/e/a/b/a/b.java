/** Stand-in for the image loader's failure reason: its type (a) and cause (b). */
package com.e.a.b.a;

public final class b {
    public enum c { IO_ERROR, DECODING_ERROR, OUT_OF_MEMORY, UNKNOWN }

    public final c a;
    public final Throwable b;

    public b(c type, Throwable cause) {
        a = type;
        b = cause;
    }
}
