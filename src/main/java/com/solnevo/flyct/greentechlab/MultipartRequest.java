/*
 * Sends a caller-built string as the raw body of a Volley request and expects a JSON object back.
 * getBody encodes the string with Volley's params encoding. parseNetworkResponse decodes the reply
 * bytes with the charset from its headers and builds a JSONObject, and deliverResponse hands the
 * result to the listener supplied at construction.
 */
package com.solnevo.flyct.greentechlab;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> listener;
    String requestBody;

    public MultipartRequest(String url, String requestBody, Response.Listener<JSONObject> reponseListener,
                            Response.ErrorListener errorListener) {
        // This constructor always uses GET; the second one takes the method explicitly.
        super(Method.GET, url, errorListener);
        this.listener = reponseListener;
        this.requestBody = requestBody;
    }

    public MultipartRequest(int method, String url, String requestBody, Response.Listener<JSONObject> reponseListener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
        this.requestBody = requestBody;
    }

    protected String response() throws AuthFailureError {
        return requestBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body, or an encoding the platform cannot supply, means the request is sent with
        // no body.
        if (requestBody == null) {
            return null;
        }
        try {
            return requestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        com.android.volley.Response response1;
        String jsonString = null;
        try {
            // Both an unsupported charset and text that is not a JSON object become a ParseError,
            // which Volley passes to the error listener instead of deliverResponse.
            jsonString = new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            // The cache entry is built from the response headers, so Volley caches this reply
            // according to the server's caching headers.
            response1= com.android.volley.Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            response1= com.android.volley.Response.error(new ParseError(e));
        }catch (JSONException je){
            response1= com.android.volley.Response.error(new ParseError(je));
        }
        return response1;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        this.listener.onResponse(response);
    }
}
