/** Stand-in for the image loader's downloader: the body of an http(s) URL as a stream whose available() counts down from the length. */
package com.e.a.b.d;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {
    final Context a;

    public a_2(Context context) {
        a = context;
    }

    public InputStream a(String url, Object extra) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(20000);
        InputStream in = new BufferedInputStream(c.getInputStream(), 32768);
        int n = c.getContentLength();
        return new FilterInputStream(in) {
            int r;

            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b >= 0) r++;
                return b;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int k = super.read(b, off, len);
                if (k > 0) r += k;
                return k;
            }

            @Override
            public int available() throws IOException {
                return n >= 0 ? n - r : super.available();
            }
        };
    }
}
