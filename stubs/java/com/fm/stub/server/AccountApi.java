/*
 * Part of the stand-in server (see StubServer): accounts (register, login, password, opening an
 * account) and the signed forms of the depository bank's pages (authorization, recharge); and, on
 * /bank/, a stand-in for that bank's page, a third-party server that can't be had: it checks the
 * form's sign, applies the authorization or the recharge to the account and sends the browser on
 * to return_url.
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class AccountApi {
    /** The merchant key the platform and the bank share to sign forms. */
    private static final String MERCHANT_KEY = "fm-depository-merchant-key";
    /** The orders given to the bank: number_id, then mode, acctKey and amount. */
    private static final Map<String, String[]> orders = new HashMap<>();

    static void register(HttpServer server) {
        StubServer.endpoint("register", params -> {
            Store store = StubServer.store;
            String mobile = mobile(params);
            String password = password(params, "password");
            if (byMobile(mobile) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            String inviter = params.get("invitationCode");
            if (inviter != null && !inviter.trim().isEmpty() && byInvitation(inviter.trim()) == null) {
                throw new StubServer.Refusal("邀请码不存在");
            }
            Store.Account account = new Store.Account();
            account.acctKey = UUID.randomUUID().toString().replace("-", "");
            account.mobile = mobile;
            account.password = password;
            account.invitationCode = "FM" + store.nextId();
            account.inviterCode = inviter == null || inviter.trim().isEmpty() ? null : inviter.trim();
            account.registDate = Store.now();
            store.accounts.put(account.acctKey, account);
            for (Store.Coupon seed : store.registerCoupons) {
                Store.Coupon coupon = StubServer.GSON.fromJson(StubServer.GSON.toJson(seed), Store.Coupon.class);
                coupon.couponCode = "C" + store.nextId();
                coupon.acctKey = account.acctKey;
                store.coupons.add(coupon);
            }
            return key(account);
        });
        StubServer.endpoint("login", params -> {
            Store.Account account = byMobile(mobile(params));
            if (account == null || !StubServer.need(params, "password").equals(account.password)) {
                throw new StubServer.Refusal("手机号或密码错误");
            }
            return key(account);
        });
        StubServer.endpoint("updatePassword", params -> {
            Store.Account account = StubServer.account(params);
            if (!StubServer.need(params, "oldPassword").equals(account.password)) {
                throw new StubServer.Refusal("原密码错误");
            }
            account.password = password(params, "newPassword");
            return null;
        });
        StubServer.endpoint("realName", params -> {
            Store.Account account = StubServer.account(params);
            String name = StubServer.need(params, "realName");
            String idCardNo = StubServer.need(params, "idCardNo").toUpperCase();
            if ("1".equals(account.openAcctStatus)) {
                throw new StubServer.Refusal("账户已开立");
            }
            if (!idCardNo.matches("\\d{17}[\\dX]")) {
                throw new StubServer.Refusal("身份证号格式不正确");
            }
            account.realName = name;
            account.idCardNo = idCardNo;
            account.openAcctStatus = "1";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realName", name);
            data.put("identNum", idCardNo);
            return data;
        });
        StubServer.endpoint("authorization", params -> {
            Store.Account account = StubServer.account(params);
            if (!"1".equals(account.openAcctStatus)) {
                throw new StubServer.Refusal("请先开立存管账户");
            }
            if ("1".equals(account.openAuthStatus)) {
                throw new StubServer.Refusal("已授权");
            }
            return form(account, "authorize", 0, "出借授权");
        });
        StubServer.endpoint("recharge", params -> {
            Store.Account account = StubServer.account(params);
            if (!"1".equals(account.openAcctStatus) || !"1".equals(account.openAuthStatus)) {
                throw new StubServer.Refusal("请先开立存管账户并授权");
            }
            double money;
            try {
                money = Double.parseDouble(StubServer.need(params, "money"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("充值金额不正确");
            }
            if (!(money > 0)) {
                throw new StubServer.Refusal("充值金额不正确");
            }
            return form(account, "recharge", money, String.format("充值%.2f元", money));
        });
        server.createContext("/return/", exchange ->
                StubServer.send(exchange, 200, "text/html;charset=utf-8", "<html><body>操作完成</body></html>"));
        server.createContext("/bank/", exchange -> {
            Map<String, String> form = StubServer.params(exchange);
            String refused = null;
            synchronized (StubServer.store) {
                String[] order = orders.get(form.get("number_id"));
                if (!"POST".equals(exchange.getRequestMethod()) || !sign(form).equals(form.get("sign")) || order == null) {
                    refused = "签名错误";
                } else if (order[0] == null) {
                    refused = "订单已处理";
                } else {
                    Store.Account account = StubServer.store.accounts.get(order[1]);
                    if ("authorize".equals(order[0])) {
                        account.openAuthStatus = "1";
                    } else {
                        double money = Double.parseDouble(order[2]);
                        account.balance += money;
                        StubServer.store.flow(account, "1", "1", money, "充值" + form.get("number_id"));
                    }
                    order[0] = null;
                }
            }
            if (refused != null) {
                StubServer.send(exchange, 400, "text/html;charset=utf-8", "<html><body>" + refused + "</body></html>");
                return;
            }
            exchange.getResponseHeaders().set("Location", form.get("return_url"));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
    }

    /** The signed form of the bank's page for this account, with a new order. */
    private static Map<String, String> form(Store.Account account, String mode, double money, String remark) {
        String base = "http://127.0.0.1:" + StubServer.port + "/";
        String number = "P" + StubServer.store.nextId();
        orders.put(number, new String[]{mode, account.acctKey, String.valueOf(money)});
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mode", mode);
        form.put("number_id", number);
        form.put("remark", remark);
        form.put("nick_name", account.mobile);
        form.put("account_name", account.realName);
        form.put("post_url", base + "bank/" + mode);
        form.put("return_url", base + "return/" + mode);
        form.put("sign", sign(form));
        return form;
    }

    /** SHA-256 of the fields but sign, in name order, with the merchant key. */
    static String sign(Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(form).entrySet()) {
            if (!field.getKey().equals("sign") && field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        text.append("key=").append(MERCHANT_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> key(Store.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("acctKey", account.acctKey);
        return data;
    }

    private static String mobile(Map<String, String> params) throws StubServer.Refusal {
        String mobile = StubServer.need(params, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Refusal("手机号格式不正确");
        }
        return mobile;
    }

    private static String password(Map<String, String> params, String name) throws StubServer.Refusal {
        String password = StubServer.need(params, name);
        if (password.length() < 6 || password.length() > 16) {
            throw new StubServer.Refusal("密码为6-16位");
        }
        return password;
    }

    private static Store.Account byMobile(String mobile) {
        for (Store.Account account : StubServer.store.accounts.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private static Store.Account byInvitation(String code) {
        for (Store.Account account : StubServer.store.accounts.values()) {
            if (code.equals(account.invitationCode)) {
                return account;
            }
        }
        return null;
    }
}
