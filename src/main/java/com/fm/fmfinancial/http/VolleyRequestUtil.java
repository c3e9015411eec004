/*
 * Sends Volley GET, POST and JSON POST requests through the application's shared request queue,
 * each from a new thread so the caller returns at once. Results go to the response and error
 * listeners taken from the caller's listener interface. Each call adds its request and restarts
 * the queue inside one lock on the class.
 */
package com.fm.fmfinancial.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.fm.fmfinancial.MyApplication;

import java.util.Map;

import org.json.JSONObject;

public class VolleyRequestUtil {
	public static void RequestGet(final String url, final VolleyListenerInterface volleyListenerInterface) {

		new Thread(new Runnable() {
			@SuppressWarnings("unused")
			public void run() {

				// A local request, so calls made together don't overwrite each other's.
				StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
						volleyListenerInterface.responseListener(),
						volleyListenerInterface.errorListener()) {
					// Returns Volley's default headers unchanged, so no extra headers are sent.
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						return super.getHeaders();
					}
				};
				// 60-second timeout with zero retries, so a slow or failed request reaches the
				// error listener after one attempt; the 1.0 backoff multiplier has no effect
				// without retries.
				stringRequest.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 1.0f));
				synchronized (VolleyRequestUtil.class) {
					MyApplication.getHttpQueue().add(stringRequest);
					// RequestQueue.start stops any running dispatchers before starting new ones;
					// calls take turns, so no restart leaves another's dispatchers running.
					MyApplication.getHttpQueue().start();
				}
			}
		}).start();
	}
	public static void RequestPost(final String url, final VolleyListenerInterface volleyListenerInterface) {

		new Thread(new Runnable() {
			@SuppressWarnings("unused")
			public void run() {

				// getParams is not overridden, so this POST carries no form body.
				StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
						volleyListenerInterface.responseListener(),
						volleyListenerInterface.errorListener()) {
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						return super.getHeaders();
					}
				};
				stringRequest.setRetryPolicy(new DefaultRetryPolicy(60*1000, 0, 1.0f));
				// Takes the same lock as RequestGet, so GET and POST restarts also take turns.
				synchronized (VolleyRequestUtil.class) {
					MyApplication.getHttpQueue().add(stringRequest);
					MyApplication.getHttpQueue().start();
				}
			}
		}).start();
	}
	public static void jsonRequestPost(final JSONObject json,final String url, final VolleyJsonListenerInterface volleyListenerInterface) {
		new Thread(new Runnable() {
			@SuppressWarnings("unused")
			public void run() {
				// Sends json as the request body and hands the reply to the listener as a
				// JSONObject; no retry policy is set here, so Volley's default applies.
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, json, volleyListenerInterface.responseListener(), volleyListenerInterface.errorListener())
				{
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						return super.getHeaders();
					}
				};
				synchronized (VolleyRequestUtil.class) {
					MyApplication.getHttpQueue().add(jsonObjectRequest);
					MyApplication.getHttpQueue().start();
				}
			}
		}).start();

	}

}
