/** Stand-in for the image loader's progress listener: bytes downloaded so far of the total, on the main thread. */
package com.e.a.b.f;

public interface b {
    void a(int current, int total);
}
