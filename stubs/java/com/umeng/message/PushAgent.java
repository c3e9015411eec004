/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.sdk:push). The served AAR's classes
 * fail bytecode verification under Robolectric, and its push service is a third-party server
 * that can't be had here. The app only reports its start to it, so this agent logs that start.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Reports that the app started; push statistics count app starts. */
    public void onAppStart() {
        Log.i("PushAgent", "app start: " + context.getPackageName());
    }
}
