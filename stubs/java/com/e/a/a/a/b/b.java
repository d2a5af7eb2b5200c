/** Stand-in for the image loader's MD5 file name generator. */
package com.e.a.a.a.b;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class b implements a {
    @Override
    public String a(String url) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes())).toString(36);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
