/*
 * doGet and doPost each build a request with an android user-agent and enqueue it on one shared
 * client. Both wrap the caller's callback with closing. closing passes failures through unchanged
 * and closes the response in a finally block after onResponse.
 */
package com.fm.fmfinancial.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET and form POST requests to the server; the callback runs on OkHttp's thread, and the response
 * is closed once it returns, whatever its status.
 */
public class HttpUtils {
    /**
     * One client serves every call, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void doGet(String url, Callback callback) {
        Request request = new Request.Builder().url(url).addHeader("user-agent", "android").build();
        client.newCall(request).enqueue(closing(callback));
    }

    public static void doPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is left out of the form; an empty string is still sent as an empty
            // field.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).addHeader("user-agent", "android").post(body.build()).build();
        client.newCall(request).enqueue(closing(callback));
    }

    private static Callback closing(final Callback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onResponse(call, response);
                } finally {
                    // Callers must read the body inside onResponse, because it is closed right
                    // after, even if onResponse throws.
                    response.close();
                }
            }
        };
    }
}
