package com.fm.fmfinancial.utils;

import android.app.Activity;

import com.fm.fmfinancial.MyApplication;

public class CheckLogin {
    /** True when someone is logged in. */
    public static boolean isLoggedIn(Activity activity) {
        return !MyApplication.user_key.equals("");
    }
}
