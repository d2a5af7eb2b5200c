package com.a.a;

import java.util.Map;

/**
 * Stand-in for the queue's cache entry (c): a data, b etag, c server date, d soft expiry,
 * e expiry (epoch millis), f response headers.
 */
public class c {
    public byte[] a;
    public String b;
    public long c;
    public long d;
    public long e;
    public Map<String, String> f;
}
