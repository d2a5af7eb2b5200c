/** Stand-in for the image loader's hash-code file name generator. */
package com.e.a.a.a.b;

public final class c implements a {
    @Override
    public String a(String url) {
        return String.valueOf(url.hashCode());
    }
}
