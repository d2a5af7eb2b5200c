package com.lornetro.wallx.preferences;

import com.a.a.a.i;
import com.a.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Enables Caching for Volley.
 */
public final class JsonCacheRequest  extends m {
    @SuppressWarnings("unused")
    private final String tag = "JsonRequestWithCache";

    public JsonCacheRequest(String url, v responseListener, u errorListener) {
        super(url, responseListener, errorListener);
    }

    @Override
    protected final t a(com.a.a.m response) {
        t result;
        try {
            // Decoded with the platform default charset rather than one taken from the response
            // headers.
            String cacheString = new String(response.b);
            JSONObject jsonObject = new JSONObject(cacheString);
            long currentTime = System.currentTimeMillis();
            Map<String, String> headers = response.c;
            String serverDate = headers.get("Date");
            // Stays 0 when the response has no Date header.
            long serverTime = 0;
            if (serverDate != null) {
                serverTime = i.a(serverDate);
            }

            String headerValue = headers.get("ETag");

            com.a.a.c cacheContainer = new com.a.a.c();
            byte[] data = response.b;
            cacheContainer.a = data;
            cacheContainer.b = headerValue;
            // 180000 ms is three minutes after the response was parsed.
            cacheContainer.e = currentTime + 180000;
            // 1000 ms is one second after the response was parsed.
            cacheContainer.d = currentTime + 1000;
            cacheContainer.c = serverTime;
            cacheContainer.f = headers;
            result = t.a(jsonObject, cacheContainer);
        } catch (JSONException e) {
            // Only a JSONException is caught here. Other exceptions still propagate.
            result = t.a(new o(e));
        }
        return result;
    }
}
