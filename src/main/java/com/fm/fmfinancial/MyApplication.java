/*
 * Sets up process-wide state when the app process starts. It initialises ToastUtil, then builds
 * and starts one Volley RequestQueue backed by a disk cache. It then copies the account fields
 * from the private "login" preferences into static fields that any screen can read or overwrite.
 * getHttpQueue returns that queue, and returns null until onCreate has run.
 */
package com.fm.fmfinancial;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.fm.fmfinancial.utils.ToastUtil;

/**
 * Holds the account state every screen reads, restored at start from the "login" preferences,
 * and the Volley queue of http.VolleyRequestUtil.
 */
public class MyApplication extends Application {
    public static String user_key = "";
    public static int openaccount;
    public static int authorization;
    public static String memberInvestor = "";
    public static String phone;
    public static String phoneCode;
    /** True while a product details page is open. */
    public static boolean productDetailsOpen;
    public static boolean chongzhi_falg;
    public static boolean tixian_falg;
    private static RequestQueue httpQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        // The cache sits in a "volley" folder under the app's cache directory. start() is needed
        // before any request added to the queue is dispatched.
        httpQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        httpQueue.start();
        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        user_key = sharedPreferences.getString("user_key", "");
        openaccount = sharedPreferences.getInt("openaccount", 0);
        authorization = sharedPreferences.getInt("authorization", 0);
        memberInvestor = sharedPreferences.getString("memberInvestor", "");
        // phone and phoneCode default to null, while user_key and memberInvestor default to the
        // empty string. A missing phone therefore reads as null, not "".
        phone = sharedPreferences.getString("phone", null);
        phoneCode = sharedPreferences.getString("phoneCode", null);
        chongzhi_falg = sharedPreferences.getBoolean("chongzhi", false);
        tixian_falg = sharedPreferences.getBoolean("tixian", false);
    }

    public static RequestQueue getHttpQueue() {
        return httpQueue;
    }
}
