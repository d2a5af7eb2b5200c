package com.a.a;

/** Stand-in for the queue's parse error (o). */
public class o extends aa {
    public o(Throwable cause) {
        super(cause);
    }
}
