/*
 * Part of the stand-in server (see StubServer): the endpoints every screen rests on, the
 * release download, and the registration of each area's endpoints.
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppApi {

    static void register(HttpServer server) {
        StubServer.endpoint("updateVersion", params -> {
            Map<String, Object> version = new LinkedHashMap<>(StubServer.store.version);
            version.put("androidDownloadUrl", "http://127.0.0.1:" + StubServer.port + "/files/" + version.get("androidDownloadUrl"));
            return version;
        });
        StubServer.endpoint("loginUserInfo", AppApi::userInfo);
        server.createContext("/files/", exchange -> {
            // the release file: a stand-in package body of the named version
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            StubServer.send(exchange, 200, "application/vnd.android.package-archive", "stand-in release " + name);
        });
        ProductApi.register(server);
        InvestApi.register(server);
        AccountApi.register(server);
        MeApi.register(server);
    }

    /** The account's figures as me.NewUser reads them, computed from its records. */
    static Object userInfo(Map<String, String> params) throws StubServer.Refusal {
        Store store = StubServer.store;
        Store.Account account = StubServer.account(params);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("invitationCode", account.invitationCode);
        user.put("mobile", account.mobile);
        user.put("memberLevel", "1");
        user.put("registDate", account.registDate);
        user.put("openAcctStatus", account.openAcctStatus);
        user.put("openAuthStatus", account.openAuthStatus);
        user.put("memberInvestor", account.memberInvestor);
        user.put("realName", account.realName);
        user.put("idCardNo", account.idCardNo);
        user.put("balance", account.balance);
        user.put("noAvailableBalance", account.noAvailableBalance);
        // cashIncome: the cash coupons spent on its loans; rateIncome: the interest its rate coupons added
        double invested = 0, interest = 0, cashIncome = 0, rateIncome = 0;
        int investNum = 0;
        for (Store.Investment investment : store.investments) {
            if (investment.acctKey.equals(account.acctKey)) {
                invested += investment.investMoney;
                interest += investment.investorInterest;
                investNum++;
                if (InvestApi.couponRate(investment) == 0) {
                    cashIncome += investment.couponMoney;
                }
                for (Map<String, Object> period : investment.plan) {
                    rateIncome += (double) period.get("couponMoney");
                }
            }
        }
        // drawing: the withdrawals that have not reached the card yet
        double recharged = 0, drawn = 0, drawing = 0;
        for (Store.Flow flow : store.flows) {
            if (flow.acctKey.equals(account.acctKey)) {
                if (MeApi.RECHARGE.equals(flow.logType)) {
                    recharged += flow.affactMoney;
                } else if (MeApi.WITHDRAW.equals(flow.logType)) {
                    drawn += flow.affactMoney;
                    drawing += MeApi.arrived(flow) ? 0 : flow.affactMoney;
                }
            }
        }
        int cash = 0, rate = 0;
        double couponTotal = 0;
        for (Store.Coupon coupon : store.coupons) {
            if (account.acctKey.equals(coupon.acctKey) && !coupon.used) {
                if (coupon.couponType == 1) {
                    cash++;
                    couponTotal += coupon.couponMoney;
                } else {
                    rate++;
                }
            }
        }
        user.put("accruedCharges", invested);
        user.put("accruedInterest", interest);
        user.put("interestIncome", InvestApi.round(rateIncome));
        user.put("cumulativeInvest", invested);
        user.put("cumulativeInterest", 0.0);
        user.put("cumulativeRecharge", recharged);
        user.put("cumulativeDraw", drawn);
        user.put("investNum", investNum);
        user.put("drawingMoney", drawing);
        user.put("totalBlance", account.balance + drawing + invested + interest);
        user.put("totalCouponMoney", couponTotal);
        user.put("redEnvelopeIncome", cashIncome);
        user.put("totalInterestCoupons", rate);
        return user;
    }
}
