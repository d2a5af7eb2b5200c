package com.a.a;

/**
 * Stand-in for the queue's request base class (its shrunk name is not seen by the callers): the
 * URL, the two listeners and the parse step that turns a network response into a result t.
 */
public abstract class q {
    final String url;
    final v ok;
    final u err;

    protected q(String url, v ok, u err) {
        this.url = url;
        this.ok = ok;
        this.err = err;
    }

    /** Parses a response into a result and the cache entry to store, or an error. */
    protected abstract t a(m response);
}
