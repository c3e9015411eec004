package com.fm.fmfinancial.me;

import android.app.Activity;
import android.app.Dialog;

import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The requests of the Me tab's record pages: the answer's "data" of a success is handed to onData
 * on the UI thread; a refusal ("msg") or a failure is shown as a toast. The progress dialog, if
 * any, is shown while the request runs.
 */
public class MeHttp {

    public interface OnData {
        void onData(Object data);
    }

    public static void get(Activity activity, String url, Dialog progress, OnData onData) {
        if (progress != null) {
            progress.show();
        }
        HttpUtils.doGet(url, callback(activity, progress, onData));
    }

    public static void post(Activity activity, String url, Map<String, String> params, Dialog progress, OnData onData) {
        if (progress != null) {
            progress.show();
        }
        HttpUtils.doPost(url, params, callback(activity, progress, onData));
    }

    /** The "list" of a page the server answers. */
    public static List<Map<String, Object>> list(Object data) {
        return (List<Map<String, Object>>) ((Map<String, Object>) data).get("list");
    }

    private static Callback callback(final Activity activity, final Dialog progress, final OnData onData) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                done(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                done(response.isSuccessful() ? JsonHelper.stringToMap(response.body().string()) : null);
            }

            private void done(final Map<String, Object> map) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        if (map == null || activity.isFinishing()) {
                            return;
                        }
                        if (Boolean.TRUE.equals(map.get("success"))) {
                            onData.onData(map.get("data"));
                        } else {
                            ToastUtil.showMessage((String) map.get("msg"));
                        }
                    }
                });
            }
        };
    }
}
