package com.a.a;

import java.util.Map;

/** Stand-in for the queue's network response (m): a status, b body, c headers. */
public class m {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public m(int status, byte[] body, Map<String, String> headers) {
        a = status;
        b = body;
        c = headers;
    }
}
