package com.a.a;

/** Stand-in for the queue's request error (aa): network failure, bad status or parse error. */
public class aa extends Exception {
    public aa(String message) {
        super(message);
    }

    public aa(Throwable cause) {
        super(cause);
    }
}
