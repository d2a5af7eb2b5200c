/** Stand-in for the image loader's file name generator: the cache file name for a URL. */
package com.e.a.a.a.b;

public interface a {
    String a(String url);
}
