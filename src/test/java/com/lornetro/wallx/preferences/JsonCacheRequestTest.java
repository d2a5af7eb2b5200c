package com.lornetro.wallx.preferences;

import com.a.a.c;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class JsonCacheRequestTest {

    /** A bad body gives a parse error; a good one its JSON and an entry from the headers, fresh 1 s, kept 3 min. */
    @Test
    public void parsesTheBodyIntoJsonAndACacheEntry() throws Exception {
        JsonCacheRequest request = new JsonCacheRequest("http://localhost/", null, null);
        t bad = request.a(new m(200, "<html>".getBytes(), new HashMap<>()));
        assertTrue(bad.c instanceof o);
        assertNull(bad.a);

        Map<String, String> headers = new HashMap<>();
        headers.put("Date", "Tue, 15 Nov 1994 08:12:31 GMT");
        headers.put("ETag", "\"v1\"");
        byte[] body = "{\"groups\":[]}".getBytes();
        long before = System.currentTimeMillis();
        t good = request.a(new m(200, body, headers));
        long after = System.currentTimeMillis();
        assertNull(good.c);
        assertTrue(((JSONObject) good.a).has("groups"));
        c entry = good.b;
        assertArrayEquals(body, entry.a);
        assertEquals("\"v1\"", entry.b);
        assertEquals(784887151000L, entry.c);
        assertTrue(entry.d >= before + 1000 && entry.d <= after + 1000);
        assertTrue(entry.e >= before + 180000 && entry.e <= after + 180000);
        assertEquals(0, request.a(new m(200, body, new HashMap<>())).b.c);
    }
}
