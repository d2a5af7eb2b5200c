package com.a.a;

/** Stand-in for the queue's parsed response (t): a result, b cache entry, c error. */
public class t {
    public final Object a;
    public final c b;
    public final aa c;

    private t(Object result, c entry, aa error) {
        a = result;
        b = entry;
        c = error;
    }

    public static t a(Object result, c entry) {
        return new t(result, entry, null);
    }

    public static t a(aa error) {
        return new t(null, null, error);
    }
}
