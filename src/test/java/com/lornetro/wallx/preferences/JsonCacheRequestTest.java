/*
 * Checks JsonCacheRequest.parseNetworkResponse. A body that is not JSON yields a ParseError and no
 * result. A JSON body yields the object plus a cache entry taken from the headers, with fixed
 * freshness windows counted from the parse time.
 */
package com.lornetro.wallx.preferences;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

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
        // The request is never queued; parseNetworkResponse is called directly on hand-built
        // NetworkResponse objects.
        JsonCacheRequest request = new JsonCacheRequest("http://localhost/", null, null);
        Response<JSONObject> bad = request.parseNetworkResponse(new NetworkResponse(200, "<html>".getBytes(), new HashMap<>(), false));
        assertTrue(bad.error instanceof ParseError);
        assertNull(bad.result);

        Map<String, String> headers = new HashMap<>();
        headers.put("Date", "Tue, 15 Nov 1994 08:12:31 GMT");
        headers.put("ETag", "\"v1\"");
        byte[] body = "{\"groups\":[]}".getBytes();
        // before and after bracket the parse because both TTLs come from the current clock.
        // softTtl must land 1000 ms past the parse time and ttl 180000 ms (3 min) past it.
        long before = System.currentTimeMillis();
        Response<JSONObject> good = request.parseNetworkResponse(new NetworkResponse(200, body, headers, false));
        long after = System.currentTimeMillis();
        assertNull(good.error);
        assertTrue(good.result.has("groups"));
        Cache.Entry entry = good.cacheEntry;
        assertArrayEquals(body, entry.data);
        assertEquals("\"v1\"", entry.etag);
        // This is the Date header above, parsed into epoch milliseconds.
        assertEquals(784887151000L, entry.serverDate);
        assertTrue(entry.softTtl >= before + 1000 && entry.softTtl <= after + 1000);
        assertTrue(entry.ttl >= before + 180000 && entry.ttl <= after + 180000);
        // With no Date header, serverDate stays 0 while the entry is still built.
        assertEquals(0, request.parseNetworkResponse(new NetworkResponse(200, body, new HashMap<>(), false)).cacheEntry.serverDate);
    }
}
