package com.a.a.a;

import android.content.Context;

import com.a.a.b;
import com.a.a.s;

import java.io.File;

/** Stand-in for the queue factory (p): a new queue caching under the app's cache dir/volley. */
public final class p {
    public static s a(Context context) {
        return new s(new b(new File(context.getCacheDir(), "volley")));
    }
}
