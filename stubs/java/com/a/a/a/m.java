package com.a.a.a;

import com.a.a.q;
import com.a.a.u;
import com.a.a.v;

/** Stand-in for the queue's JSON request (m); subclasses parse the response. */
public abstract class m extends q {
    public m(String url, v listener, u errorListener) {
        super(url, listener, errorListener);
    }
}
