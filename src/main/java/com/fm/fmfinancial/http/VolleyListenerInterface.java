/*
 * Adapts a caller's two abstract handlers to Volley's string-request listener types.
 * responseListener and errorListener each build a fresh listener that forwards the String or
 * VolleyError to onMySuccess or onMyError. mContext is stored but not read here.
 */
package com.fm.fmfinancial.http;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A caller's handlers for VolleyRequestUtil's string requests. */
public abstract class VolleyListenerInterface {
    public Context mContext;

    public VolleyListenerInterface(Context context) {
        this.mContext = context;
    }

    public abstract void onMySuccess(String result);

    public abstract void onMyError(VolleyError error);

    public Response.Listener<String> responseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                onMySuccess(result);
            }
        };
    }

    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onMyError(error);
            }
        };
    }
}
