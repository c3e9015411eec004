package com.fm.fmfinancial;

import android.content.Context;

import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.JsonHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Accounts for tests, made through the stand-in server's endpoints. */
public class TestAccounts {
    public static final String PASSWORD = "123456";
    private static final AtomicInteger counter = new AtomicInteger();
    private static final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();

    /** A phone number no other test has used. */
    public static String newMobile() {
        return String.format("13%07d%02d", System.currentTimeMillis() / 10 % 10000000, counter.incrementAndGet() % 100);
    }

    /** A new account, logged in as LoginActivity leaves it; returns its acctKey. */
    public static String register() throws Exception {
        String mobile = newMobile();
        String key = (String) call(URL.register, "mobile", mobile, "password", PASSWORD).get("acctKey");
        MyApplication.user_key = key;
        MyApplication.phone = mobile;
        MyApplication.openaccount = 0;
        MyApplication.authorization = 0;
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("user_key", key).putString("phone", mobile).putInt("openaccount", 0).putInt("authorization", 0).commit();
        return key;
    }

    /** A new logged-in account, opened, authorized and recharged to balance. */
    public static String ready(double balance) throws Exception {
        String key = register();
        call(URL.realName, "acctKey", key, "realName", "张三", "idCardNo", "11010519900307123X");
        bank(call(URL.authorization, "acctKey", key));
        if (balance > 0) {
            bank(call(URL.recharge, "acctKey", key, "money", String.valueOf(balance)));
        }
        MyApplication.openaccount = 1;
        MyApplication.authorization = 1;
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putInt("openaccount", 1).putInt("authorization", 1).commit();
        return key;
    }

    /** Posts to an endpoint; returns the "data" of a success, fails on a refusal. */
    public static Map<String, Object> call(URL url, String... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        try (Response response = client.newCall(new Request.Builder().url(url.abs()).post(body.build()).build()).execute()) {
            Map<String, Object> answer = JsonHelper.stringToMap(response.body().string());
            if (!Boolean.TRUE.equals(answer.get("success"))) {
                throw new AssertionError(url + ": " + answer.get("msg"));
            }
            // a lend's data is a number, its reward, which no caller reads
            return answer.get("data") instanceof Map ? (Map<String, Object>) answer.get("data") : null;
        }
    }

    /** Plays the browser on the bank's page: posts the form there, returns where it sends the browser. */
    public static String bank(Map<String, Object> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> field : form.entrySet()) {
            if (field.getValue() != null) {
                body.add(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        return post((String) form.get("post_url"), body.build());
    }

    /** Plays the browser on a page holding a form (as a WebView was given): posts it, returns where it is sent. */
    public static String submit(String page) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        Matcher input = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) {
            body.add(input.group(1), unescape(input.group(2)));
        }
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(page);
        action.find();
        return post(unescape(action.group(1)), body.build());
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String post(String url, RequestBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (response.code() != 302) {
                throw new AssertionError(url + ": " + response.code() + " " + response.body().string());
            }
            return response.header("Location");
        }
    }
}
