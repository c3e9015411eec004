/*
 * Collects the phone and password, posts them to the login endpoint, and on success stores the
 * returned key and announces the new user. initView sets the layout that the findViewById calls in
 * initData need, so it must run first. title and loggedIn are static so that RegisterActivity and
 * UpdatePasswordActivity can reuse the title bar and the after-login steps.
 */
package com.fm.fmfinancial.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: phone and password; the server gives the account key, which is kept in MyApplication and
 * the "login" preferences, and the Me tab (and the product details page that started this one)
 * is told with "refresh" ("refreshProduct").
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText passwordEdit;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        super.initData();
        title(this, R.string.login_title);
        phoneEdit = (EditText) findViewById(R.id.login_phone);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    /** Shows the page's title and makes the back button close the page. */
    public static void title(final Activity activity, int title) {
        ((TextView) activity.findViewById(R.id.titleText)).setText(title);
        // Reads titleText and leftButton from the given activity, so every page that calls this
        // must have both ids in its layout.
        Button leftButton = (Button) activity.findViewById(R.id.leftButton);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so input made only of spaces counts as empty, and spaces at
        // either end of a password are dropped before sending.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // The phone is checked first, so with both fields empty only the phone toast shows. The
        // phone's format is not checked here.
        if (phone.length() == 0) {
            ToastUtil.showMessage("请输入手机号");
        } else if (password.length() == 0) {
            ToastUtil.showMessage("请输入密码");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("password", password);
            MeHttp.post(this, URL.login.abs(), params, new MyProgress(this, R.style.dialog), new MeHttp.OnData() {
                @Override
                public void onData(Object answer) {
                    Map<String, Object> data = (Map<String, Object>) answer;
                    // A null flag marks a plain login. The key comes from the answer's acctKey
                    // entry.
                    loggedIn(LoginActivity.this, (String) data.get("acctKey"), null);
                }
            });
        }
    }

    /** Keeps the key, tells the open pages (flag "regist" after registering) and closes. */
    public static void loggedIn(Activity activity, String key, String flag) {
        // Stored in memory first, so any page that reacts to the broadcasts already sees the new
        // key.
        MyApplication.user_key = key;
        // commit writes at once. MyApplication reads user_key back from these "login" preferences
        // at start, as AppTest checks.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("user_key", key).commit();
        Bundle bundle = new Bundle();
        bundle.putString("user_key", key);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        // Receivers get the key inside the Bundle under "data" and the flag as its own extra,
        // which is null after a plain login.
        manager.sendBroadcast(new Intent("refresh").putExtra("data", bundle).putExtra("flag", flag));
        // Only a page started with a "productdetails" extra triggers the second broadcast.
        if (activity.getIntent().getStringExtra("productdetails") != null) {
            manager.sendBroadcast(new Intent("refreshProduct").putExtra("data", bundle));
        }
        activity.finish();
    }
}
