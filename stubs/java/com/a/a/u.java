package com.a.a;

/** Stand-in for the queue's error listener (u), called on the main thread. */
public interface u {
    void a(aa error);
}
