/*
 * Volley JSON request that parses each response body into a JSONObject and attaches a cache entry
 * with fixed lifetimes rather than ones taken from the server's cache headers. The entry keeps the
 * raw body, ETag, all headers and the server Date.
 */
package com.lornetro.wallx.preferences;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Enables Caching for Volley.
 */
public final class JsonCacheRequest  extends JsonObjectRequest {
    @SuppressWarnings("unused")
    private final String tag = "JsonRequestWithCache";

    public JsonCacheRequest(String url, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        super(url, responseListener, errorListener);
    }

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            String cacheString = new String(response.data);
            JSONObject jsonObject = new JSONObject(cacheString);
            long currentTime = System.currentTimeMillis();
            Map<String, String> headers = response.headers;
            String serverDate = headers.get("Date");
            long serverTime = 0;
            // Without a Date header, serverDate stays 0.
            if (serverDate != null) {
                serverTime = HttpHeaderParser.parseDateAsEpoch(serverDate);
            }

            String headerValue = headers.get("ETag");

            Cache.Entry cacheContainer = new Cache.Entry();
            cacheContainer.data = response.data;
            cacheContainer.etag = headerValue;
            // ttl is three minutes (180000 ms) from now and softTtl one second; Volley delivers an
            // entry past softTtl but within ttl and then refreshes it from the network, while an
            // entry past ttl is fetched again.
            cacheContainer.ttl = currentTime + 180000;
            cacheContainer.softTtl = currentTime + 1000;
            cacheContainer.serverDate = serverTime;
            cacheContainer.responseHeaders = headers;
            result = Response.success(jsonObject, cacheContainer);
        } catch (JSONException e) {
            // A body that is not a JSON object becomes a ParseError for the error listener, and no
            // cache entry is kept.
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
