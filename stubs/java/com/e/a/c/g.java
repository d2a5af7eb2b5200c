/** Stand-in for the image loader's memory-key comparator: keys name the same image when they are the same URL. */
package com.e.a.c;

import java.util.Comparator;

public final class g implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
