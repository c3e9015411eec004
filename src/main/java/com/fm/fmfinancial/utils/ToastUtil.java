/*
 * init must run before showMessage, because the stored application is the toast's context.
 * showMessage posts to the main looper, so callers on OkHttp threads can use it.
 */
package com.fm.fmfinancial.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fm.fmfinancial.MyApplication;

/** Shows a short toast from any thread. */
public class ToastUtil {
    private static MyApplication context;

    public static void init(MyApplication application) {
        context = application;
    }

    public static void showMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The message is captured when posted, so later changes by the caller do not
                // affect it.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
