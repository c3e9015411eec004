/*
 * Changes the logged-in account's password. onClick checks the three fields locally, then posts
 * the account key with the old and new passwords. The page closes only when the server's answer
 * reaches onData.
 */
package com.fm.fmfinancial.user;

import android.view.View;
import android.widget.EditText;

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
 * 修改密码: the old password and the new one twice; the server changes it when the old one is
 * right.
 */
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText oldEdit;
    private EditText newEdit;
    private EditText againEdit;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_update_password);
    }

    @Override
    public void initData() {
        super.initData();
        LoginActivity.title(this, R.string.update_password_title);
        oldEdit = (EditText) findViewById(R.id.old_password);
        newEdit = (EditText) findViewById(R.id.new_password);
        againEdit = (EditText) findViewById(R.id.new_password_again);
        findViewById(R.id.update_password_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String old = oldEdit.getText().toString().trim();
        String password = newEdit.getText().toString().trim();
        // Either password empty gives the same toast. The repeat field is checked only for
        // equality, so an empty repeat gets the mismatch toast.
        if (old.length() == 0 || password.length() == 0) {
            ToastUtil.showMessage("请输入密码");
        } else if (!password.equals(againEdit.getText().toString().trim())) {
            ToastUtil.showMessage("两次输入的新密码不一致");
        } else {
            Map<String, String> params = new HashMap<>();
            // The key from login identifies the account; the old password is sent so the server
            // can check it.
            params.put("acctKey", MyApplication.user_key);
            params.put("oldPassword", old);
            params.put("newPassword", password);
            MeHttp.post(this, URL.updatePassword.abs(), params, new MyProgress(this, R.style.dialog), new MeHttp.OnData() {
                @Override
                public void onData(Object answer) {
                    // Reached only on success, so after a failed answer the page stays open and
                    // the fields keep their text.
                    ToastUtil.showMessage("密码修改成功");
                    finish();
                }
            });
        }
    }
}
