/*
 * Part of the stand-in server (see StubServer): lending. The balance and the coupons the invest
 * page reads, the lend request itself (toubiao), the user's investments and each one's repayment
 * plan; and, on /h5/, the loan agreement and the risk notice the invest page links to.
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvestApi {

    static void register(HttpServer server) {
        StubServer.endpoint("accountYue", params -> {
            Store.Account account = StubServer.account(params);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", account.balance);
            data.put("noAvailableBalance", account.noAvailableBalance);
            return data;
        });
        StubServer.endpoint("loadHongbao", params -> {
            // couponType -1 (or none) lists both kinds; only unused, unexpired coupons
            Store.Account account = StubServer.account(params);
            String type = params.getOrDefault("couponType", "-1");
            List<Store.Coupon> list = new ArrayList<>();
            for (Store.Coupon coupon : StubServer.store.coupons) {
                if (account.acctKey.equals(coupon.acctKey) && usable(coupon)
                        && ("-1".equals(type) || type.equals(String.valueOf(coupon.couponType)))) {
                    list.add(coupon);
                }
            }
            return StubServer.page(list, params);
        });
        StubServer.endpoint("toubiao", InvestApi::lend);
        StubServer.endpoint("loadInvestRecord", params -> {
            Store.Account account = StubServer.account(params);
            List<Object> list = new ArrayList<>();
            List<Store.Investment> investments = StubServer.store.investments;
            for (int i = investments.size() - 1; i >= 0; i--) {
                Store.Investment investment = investments.get(i);
                if (investment.acctKey.equals(account.acctKey)) {
                    Store.Product product = StubServer.store.product(investment.borrowOrder);
                    Map<String, Object> borrowInfo = new LinkedHashMap<>();
                    borrowInfo.put("borrowName", product.borrowName);
                    borrowInfo.put("borrowRate", product.borrowRate);
                    borrowInfo.put("borrowAwardRate", product.borrowAwardRate);
                    borrowInfo.put("borrowStatus", product.borrowStatus);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", investment.id);
                    row.put("investOrder", investment.investOrder);
                    row.put("investMoney", investment.investMoney);
                    row.put("investorInterest", investment.investorInterest);
                    row.put("awardTotalRate", product.borrowRate + product.borrowAwardRate + couponRate(investment));
                    row.put("createDate", investment.createDate);
                    row.put("borrowInfo", borrowInfo);
                    list.add(row);
                }
            }
            return StubServer.page(list, params);
        });
        StubServer.endpoint("huikuan_jihua", params -> {
            Store.Account account = StubServer.account(params);
            String id = StubServer.need(params, "investorRecordId");
            for (Store.Investment investment : StubServer.store.investments) {
                if (String.valueOf(investment.id).equals(id) && investment.acctKey.equals(account.acctKey)) {
                    String status = StubServer.store.product(investment.borrowOrder).borrowStatus;
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    List<Object> rows = new ArrayList<>();
                    for (Map<String, Object> period : investment.plan) {
                        Map<String, Object> row = new LinkedHashMap<>(period);
                        // 3 not yet full, 1 earning, 2 paid back
                        row.put("status", "4".equals(status) ? "3"
                                : "7".equals(status) || today.compareTo((String) row.get("deadLine")) > 0 ? "2" : "1");
                        rows.add(row);
                    }
                    return StubServer.page(rows, params);
                }
            }
            throw new StubServer.Refusal("出借记录不存在");
        });
        server.createContext("/h5/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/h5/".length());
            if (!name.matches("[a-z]+\\.html") || !Files.exists(Paths.get("stubs/data/h5", name))) {
                StubServer.send(exchange, 404, "text/plain", "no page " + name);
                return;
            }
            StubServer.send(exchange, 200, "text/html;charset=utf-8", Files.readString(Paths.get("stubs/data/h5", name)));
        });
    }

    /** Lends buyCount to the product borrowOrder, with the coupon couponCode if given. */
    static Object lend(Map<String, String> params) throws StubServer.Refusal {
        Store store = StubServer.store;
        Store.Account account = StubServer.account(params);
        if (!"1".equals(account.openAcctStatus) || !"1".equals(account.openAuthStatus)) {
            throw new StubServer.Refusal("请先开立存管账户并授权");
        }
        Store.Product product = store.product(StubServer.need(params, "borrowOrder"));
        double money;
        try {
            money = Double.parseDouble(StubServer.need(params, "buyCount"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("出借金额不正确");
        }
        if (!(money > 0) || money % 100 != 0) {
            throw new StubServer.Refusal("出借金额应为100的倍数");
        }
        if (!"4".equals(product.borrowStatus)) {
            throw new StubServer.Refusal("该标已停止出借");
        }
        if (money > product.borrowMoney - product.borrowTransferMoney) {
            throw new StubServer.Refusal("出借金额大于标剩余金额");
        }
        Store.Coupon coupon = null;
        String code = params.get("couponCode");
        if (code != null && !code.isEmpty()) {
            for (Store.Coupon c : store.coupons) {
                if (code.equals(c.couponCode) && account.acctKey.equals(c.acctKey)) {
                    coupon = c;
                }
            }
            if (coupon == null || !usable(coupon) || money < coupon.minInvestMoney
                    || (coupon.cycleValue != 0 && product.borrowDay < coupon.cycleValue)) {
                throw new StubServer.Refusal("红包不可用");
            }
        }
        // a cash coupon pays part of the amount
        double pay = money - (coupon != null && coupon.couponType == 1 ? coupon.couponMoney : 0);
        if (pay > account.balance) {
            throw new StubServer.Refusal("账户余额不足");
        }
        account.balance = round(account.balance - pay);
        product.borrowTransferMoney += money;
        if (product.borrowTransferMoney >= product.borrowMoney) {
            product.borrowStatus = "5";
        }
        Store.Investment investment = new Store.Investment();
        investment.id = Integer.parseInt(store.nextId());
        investment.acctKey = account.acctKey;
        investment.borrowOrder = product.borrowOrder;
        investment.investOrder = "T" + investment.id;
        investment.investMoney = money;
        investment.createDate = Store.now();
        if (coupon != null) {
            coupon.used = true;
            investment.couponCode = coupon.couponCode;
            investment.couponMoney = coupon.couponMoney;
        }
        investment.plan = plan(product, money, couponRate(investment));
        for (Map<String, Object> period : investment.plan) {
            investment.investorInterest = round(investment.investorInterest + (double) period.get("interest") + (double) period.get("couponMoney"));
        }
        store.investments.add(investment);
        store.flow(account, "3", "2", pay, "出借" + product.borrowName);
        // a first lend of 10000 or more earns a cash coupon; its value picks the app's dialog
        int reward = "1".equals(account.memberInvestor) ? 0 : money >= 50000 ? 15 : money >= 10000 ? 5 : 0;
        account.memberInvestor = "1";
        if (reward > 0) {
            Store.Coupon gift = new Store.Coupon();
            gift.couponCode = "C" + store.nextId();
            gift.acctKey = account.acctKey;
            gift.couponType = 1;
            gift.couponMoney = reward;
            gift.minInvestMoney = reward * 200;
            gift.expireDate = date(Store.now().substring(0, 10), 90);
            gift.remark = "首次出借奖励红包";
            store.coupons.add(gift);
        }
        return reward;
    }

    /**
     * The periods from the end of the raising (overDate): one at the end for borrowRepayment "1",
     * monthly interest and the capital in the last month for "2". Interest at the product's rate
     * plus award rate, the rate coupon's part apart in couponMoney.
     */
    static List<Map<String, Object>> plan(Store.Product product, double money, double couponRate) {
        int days = product.borrowDay;
        int periods = "2".equals(product.borrowRepayment) ? Math.max(1, (days + 29) / 30) : 1;
        double interest = round(money * (product.borrowRate + product.borrowAwardRate) / 100 / 360 * days);
        double extra = round(money * couponRate / 100 / 360 * days);
        double paidInterest = 0, paidExtra = 0;
        List<Map<String, Object>> plan = new ArrayList<>();
        for (int i = 1; i <= periods; i++) {
            int end = i == periods ? days : i * 30;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sortOrder", i);
            row.put("deadLine", date(product.overDate.substring(0, 10), end));
            row.put("capital", i == periods ? money : 0.0);
            double part = i == periods ? round(interest - paidInterest) : round(interest * 30 / days);
            double partExtra = i == periods ? round(extra - paidExtra) : round(extra * 30 / days);
            paidInterest += part;
            paidExtra += partExtra;
            row.put("interest", part);
            row.put("couponMoney", partExtra);
            plan.add(row);
        }
        return plan;
    }

    /** The extra rate of the investment's rate coupon, 0 without one. */
    static double couponRate(Store.Investment investment) {
        for (Store.Coupon coupon : StubServer.store.coupons) {
            if (coupon.couponCode.equals(investment.couponCode)) {
                return coupon.couponType == 2 ? coupon.couponMoney : 0;
            }
        }
        return 0;
    }

    static boolean usable(Store.Coupon coupon) {
        return !coupon.used && (coupon.expireDate == null || coupon.expireDate.compareTo(Store.now().substring(0, 10)) >= 0);
    }

    /** yyyy-MM-dd, days after the day given. */
    static String date(String day, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.DATE, days);
            return format.format(calendar.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(day);
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
