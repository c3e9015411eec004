/*
 * initData posts acctKey, plus any fields form adds, to the server. It maps the reply into Auth
 * and loads a generated HTML page whose onload submits hidden fields to post_url. The
 * WebViewClient checks each navigation; once a URL starts with return_url, done runs and the
 * activity finishes. Subclasses change title, form and done, as ChongWebviewActivity does for 充值.
 */
package com.fm.fmfinancial.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.user.LoginActivity;
import com.fm.fmfinancial.view.MyProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权 at the depository bank: the server gives the signed form (Auth), the WebView posts it to
 * the bank's page, and when the bank sends the WebView on to return_url the work is done.
 */
public class GoH5Activity extends BaseActivity {
    protected WebView webView;
    /**
     * Null until the server replies, so no navigation before then counts as the return.
     */
    private Auth auth;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_go_h5);
    }

    @Override
    public void initData() {
        super.initData();
        LoginActivity.title(this, title());
        webView = (WebView) findViewById(R.id.h5_webview);
        // JavaScript must be on, because the generated page submits its form from the body's
        // onload.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on a match stops the WebView from loading return_url itself.
                return returned(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // shouldOverrideUrlLoading is not called for every load, for example a form POST,
                // so page starts are checked too; the isFinishing test in returned stops done from
                // running a second time when both callbacks fire.
                returned(url);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("acctKey", MyApplication.user_key);
        // form(params) is evaluated before post is called, so the fields a subclass adds are
        // already in params when they are sent.
        MeHttp.post(this, form(params).abs(), params, new MyProgress(this, R.style.dialog), new MeHttp.OnData() {
            @Override
            public void onData(Object answer) {
                Map<String, Object> data = (Map<String, Object>) answer;
                auth = Auth.mapToModel(Auth.class, data);
                // The generated page is loaded with post_url as its base, so it runs as if served
                // from the bank's address.
                webView.loadDataWithBaseURL(auth.getPost_url(), page(auth), "text/html", "UTF-8", null);
            }
        });
    }

    protected int title() {
        return R.string.go_h5_title;
    }

    /** The endpoint giving the form, after adding its fields to params. */
    protected URL form(Map<String, String> params) {
        return URL.authorization;
    }

    /** A page that posts the form's fields to the bank as soon as it is loaded. */
    private static String page(Auth auth) {
        // Name and value pairs, written into the form in this order; a field whose value is null
        // is left out.
        String[][] fields = {{"mode", auth.getMode()}, {"number_id", auth.getNumber_id()}, {"remark", auth.getRemark()},
                {"nick_name", auth.getNick_name()}, {"account_name", auth.getAccount_name()}, {"post_url", auth.getPost_url()},
                {"return_url", auth.getReturn_url()}, {"advice_url", auth.getAdvice_url()}, {"sign", auth.getSign()}};
        // The action and every value are HTML-escaped, so quotes or ampersands in them can't break
        // the markup.
        StringBuilder page = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"")
                .append(TextUtils.htmlEncode(auth.getPost_url())).append("\">");
        for (String[] field : fields) {
            if (field[1] != null) {
                page.append("<input type=\"hidden\" name=\"").append(field[0]).append("\" value=\"")
                        .append(TextUtils.htmlEncode(field[1])).append("\"/>");
            }
        }
        return page.append("</form></body></html>").toString();
    }

    private boolean returned(String url) {
        // A prefix match, so return_url followed by a query string still counts as the return.
        if (auth == null || isFinishing() || !url.startsWith(auth.getReturn_url())) {
            return false;
        }
        done();
        finish();
        return true;
    }

    /** The bank has done its part. */
    protected void done() {
        // Set in memory and committed to the "login" preferences before "me_resh" and
        // "refreButtonStatus" are sent, so receivers already see the new value.
        MyApplication.authorization = 1;
        getSharedPreferences("login", MODE_PRIVATE).edit().putInt("authorization", 1).commit();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(new Intent("me_resh"));
        manager.sendBroadcast(new Intent("refreButtonStatus"));
    }
}
