/*
 * Adapts a caller's two abstract handlers to Volley's listener types. Each factory method builds a
 * fresh listener that forwards the JSONObject or the VolleyError to onMySuccess or onMyError.
 * mContext is stored but not read here.
 */
package com.fm.fmfinancial.http;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** A caller's handlers for VolleyRequestUtil's JSON requests. */
public abstract class VolleyJsonListenerInterface {
    public Context mContext;

    public VolleyJsonListenerInterface(Context context) {
        this.mContext = context;
    }

    public abstract void onMySuccess(JSONObject result);

    public abstract void onMyError(VolleyError error);

    public Response.Listener<JSONObject> responseListener() {
        // A new listener is built on each call. Volley delivers to it on the main thread for a
        // queue built with the default delivery.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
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
