/*
 * Checks the phone and password, then posts them with the invitation code to the register
 * endpoint. The returned key goes to LoginActivity.loggedIn. The title bar and the after-login
 * steps are LoginActivity's static helpers, so changing them there changes this page too.
 */
package com.fm.fmfinancial.user;

import android.view.View;
import android.widget.EditText;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: phone, password and an optional invitation code; the new account is then logged in as
 * LoginActivity does, with flag "regist" so that the Me tab offers to open an account.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText passwordEdit;
    /**
     * Optional; it is not checked before sending.
     */
    private EditText inviteEdit;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initData() {
        super.initData();
        LoginActivity.title(this, R.string.register_title);
        phoneEdit = (EditText) findViewById(R.id.register_phone);
        passwordEdit = (EditText) findViewById(R.id.register_password);
        inviteEdit = (EditText) findViewById(R.id.register_invite);
        findViewById(R.id.register_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed like the login fields, so input made only of spaces is rejected as empty.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtil.showMessage("请输入手机号");
        } else if (password.length() == 0) {
            ToastUtil.showMessage("请输入密码");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("password", password);
            // A blank code is sent as an empty string, not left out.
            params.put("invitationCode", inviteEdit.getText().toString().trim());
            MeHttp.post(this, URL.register.abs(), params, new MyProgress(this, R.style.dialog), new MeHttp.OnData() {
                @Override
                public void onData(Object answer) {
                    Map<String, Object> data = (Map<String, Object>) answer;
                    // With flag "regist", loggedIn stores the key, broadcasts it and closes this
                    // page. The Me tab reads the flag from the "refresh" broadcast.
                    LoginActivity.loggedIn(RegisterActivity.this, (String) data.get("acctKey"), "regist");
                }
            });
        }
    }
}
