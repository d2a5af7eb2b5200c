package com.a.a;

/** Stand-in for the queue's result listener (v), called on the main thread. */
public interface v {
    void a(Object response);
}
