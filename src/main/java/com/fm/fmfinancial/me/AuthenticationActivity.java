/*
 * Checks that both fields are non-blank after trimming and posts acctKey, realName and idCardNo to
 * the realName endpoint. On success it sets openaccount to 1, both in MyApplication and in the
 * "login" preferences, then broadcasts, shows a toast and closes.
 */
package com.fm.fmfinancial.me;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.user.LoginActivity;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 开立存管账户: real name and ID number; once the server has opened the account, the open pages
 * are told ("reshRela", "me_resh", "refreButtonStatus").
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private EditText cardEdit;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_authentication);
    }

    @Override
    public void initData() {
        super.initData();
        LoginActivity.title(this, R.string.authentication_title);
        nameEdit = (EditText) findViewById(R.id.real_name_edittext);
        cardEdit = (EditText) findViewById(R.id.id_card_edittext);
        findViewById(R.id.authentication_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // RealName holds only the trimmed inputs, for the checks and the request.
        RealName realName = new RealName();
        realName.setRealName(nameEdit.getText().toString().trim());
        realName.setIdentNum(cardEdit.getText().toString().trim());
        // The checks run in order, so when both fields are empty only the name prompt is shown.
        if (realName.getRealName().length() == 0) {
            ToastUtil.showMessage("请输入真实姓名");
        } else if (realName.getIdentNum().length() == 0) {
            ToastUtil.showMessage("请输入身份证号");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("acctKey", MyApplication.user_key);
            params.put("realName", realName.getRealName());
            params.put("idCardNo", realName.getIdentNum());
            // Each tap that passes the checks builds its own MyProgress dialog for this request.
            MeHttp.post(this, URL.realName.abs(), params, new MyProgress(this, R.style.dialog), new MeHttp.OnData() {
                @Override
                public void onData(Object answer) {
                    // The flag is set in memory for the running app and committed to disk at once;
                    // commit writes synchronously, unlike apply.
                    MyApplication.openaccount = 1;
                    getSharedPreferences("login", MODE_PRIVATE).edit().putInt("openaccount", 1).commit();
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(AuthenticationActivity.this);
                    // LocalBroadcastManager delivers later on the main thread, and the flag is
                    // already set by then, so a receiver reading MyApplication.openaccount sees 1.
                    manager.sendBroadcast(new Intent("reshRela"));
                    manager.sendBroadcast(new Intent("me_resh"));
                    manager.sendBroadcast(new Intent("refreButtonStatus"));
                    ToastUtil.showMessage("开户成功");
                    finish();
                }
            });
        }
    }
}
