package com.fm.fmfinancial.user;

import android.app.Activity;
import android.app.Dialog;

import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer of an account request: on the UI thread it closes the progress dialog, then hands a
 * success's "data" to onSuccess, or shows the server's message.
 */
public abstract class AnswerCallback implements Callback {
    private final Activity activity;
    private final Dialog progress;

    public AnswerCallback(Activity activity, Dialog progress) {
        this.activity = activity;
        this.progress = progress;
        progress.show();
    }

    public abstract void onSuccess(Map<String, Object> data);

    @Override
    public void onFailure(Call call, final IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                ToastUtil.showMessage(e.getMessage());
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final Map<String, Object> map = response.isSuccessful() ? JsonHelper.stringToMap(response.body().string()) : null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                if (map == null) {
                    ToastUtil.showMessage("网络错误");
                } else if ((boolean) map.get("success")) {
                    onSuccess((Map<String, Object>) map.get("data"));
                } else {
                    ToastUtil.showMessage((String) map.get("msg"));
                }
            }
        });
    }
}
