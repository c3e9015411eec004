/*
 * Shows the phone number passed in by the caller and offers logout. initView sets the layout, and
 * initData fills the title and phone and registers the logout button. onClick clears the login
 * both in memory and in the "login" preferences, notifies the other screens and closes.
 */
package com.fm.fmfinancial.me;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.user.LoginActivity;

/**
 * 设置: shows the phone (extra "phone"); logging out forgets the key and the stored account
 * fields and tells the Me tab ("reshMe") and the product details page ("refreButtonStatus").
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initData() {
        super.initData();
        LoginActivity.title(this, R.string.setting_title);
        ((TextView) findViewById(R.id.setting_phone)).setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.logout_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only logout_button uses this listener, so every click that reaches here is a logout.
        MyApplication.user_key = "";
        MyApplication.openaccount = 0;
        MyApplication.authorization = 0;
        MyApplication.memberInvestor = "";
        MyApplication.phone = null;
        MyApplication.phoneCode = null;
        // commit writes synchronously, so the stored login is gone before the broadcasts go out
        // and a receiver that reads the preferences sees the logged-out state.
        getSharedPreferences("login", MODE_PRIVATE).edit().remove("user_key").remove("openaccount").remove("authorization")
                .remove("memberInvestor").remove("phone").remove("phoneCode").commit();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(new Intent("reshMe"));
        manager.sendBroadcast(new Intent("refreButtonStatus"));
        finish();
    }
}
