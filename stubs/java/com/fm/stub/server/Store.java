/*
 * Part of the stand-in server (see StubServer): the platform's state, kept in memory. The field
 * names of each record are those of the app's models, so a record is sent as it is.
 */
package com.fm.stub.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Seeded from stubs/data/seed.json. */
    public List<Product> products = new ArrayList<>();
    public List<Map<String, Object>> bankNames = new ArrayList<>();
    public List<Map<String, Object>> provinces = new ArrayList<>();
    public List<Coupon> registerCoupons = new ArrayList<>();
    public Map<String, Object> version = new LinkedHashMap<>();
    /** Made by the app's use. */
    public Map<String, Account> accounts = new LinkedHashMap<>();
    public List<Investment> investments = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<BankCard> bankCards = new ArrayList<>();
    public List<Flow> flows = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    private int sequence = 1000;

    /** The seed gives its dates as days from the day the server starts; a product's fall at 10:00. */
    public static Store load() throws IOException {
        Store store;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(System.getProperty("fm.seed", "stubs/data/seed.json"))), StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(reader, Store.class);
        }
        String today = now().substring(0, 10);
        for (Product product : store.products) {
            product.borrowOnlineDate = InvestApi.date(today, Integer.parseInt(product.borrowOnlineDate)) + " 10:00:00";
            product.overDate = InvestApi.date(today, Integer.parseInt(product.overDate)) + " 10:00:00";
        }
        for (Coupon coupon : store.registerCoupons) {
            coupon.expireDate = InvestApi.date(today, Integer.parseInt(coupon.expireDate));
        }
        return store;
    }

    public String nextId() {
        return String.valueOf(++sequence);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public Product product(String borrowOrder) throws StubServer.Refusal {
        for (Product product : products) {
            if (product.borrowOrder.equals(borrowOrder)) {
                return product;
            }
        }
        throw new StubServer.Refusal("标的不存在");
    }

    /** Records a change of an account's money in its money flow. */
    public void flow(Account account, String logType, String paymentType, double money, String remark) {
        Flow flow = new Flow();
        flow.acctKey = account.acctKey;
        flow.createDate = now();
        flow.logType = logType;
        flow.paymentType = paymentType;
        flow.affactMoney = money;
        flow.logRemark = remark;
        flows.add(flow);
    }

    public static class Account {
        public String acctKey;
        public String mobile;
        public transient String password;
        public String realName;
        public String idCardNo;
        public String openAcctStatus = "0";
        public String openAuthStatus = "0";
        public String memberInvestor = "0";
        public String invitationCode;
        /** The invitation code this account registered with. */
        public String inviterCode;
        public String registDate;
        public double balance;
        public double noAvailableBalance;
    }

    public static class Product {
        public String borrowOrder;
        public String borrowName;
        public double borrowMoney;
        public int borrowDay;
        public String borrowDayType = "1";
        public double borrowRate;
        public double borrowAwardRate;
        public double minInvestMoney = 100;
        public double maxInvestMoeny;
        public double borrowTransferMoney;
        public String borrowStatus = "1";
        public String borrowOnlineDate;
        public String overDate;
        public String borrowNewhand = "1";
        public String borrowExperience = "1";
        public String borrowHot = "1";
        public String borrowChange = "2";
        public String borrowRepayment;
        public String borrowRepaymentName;
        public String borrowTypeName;
        public String borrowProductTypeName;
        public String borrowUseName;
        public String borrowInfo;
        /** The description's sections, title and text each. */
        public List<Map<String, String>> sections;
        /** The documents: adjunctName and adjunctAddr each. */
        public List<Map<String, String>> documents;
    }

    public static class Investment {
        public int id;
        public String acctKey;
        public String borrowOrder;
        public String investOrder;
        public double investMoney;
        public double investorInterest;
        public String couponCode;
        public double couponMoney;
        public String createDate;
        /** The repayment periods (sortOrder, deadLine, capital, interest, couponMoney). */
        public transient List<Map<String, Object>> plan;
    }

    public static class Coupon {
        public String couponCode;
        public String acctKey;
        /** 1 a cash coupon (couponMoney in yuan), 2 a rate coupon (couponMoney in percent). */
        public int couponType;
        public double couponMoney;
        public double minInvestMoney;
        public int cycleValue;
        public String expireDate;
        public String remark;
        public boolean used;
    }

    public static class BankCard {
        public String uuid;
        public String acctKey;
        public String bankName;
        public String bankCardNo;
        public String bankImage;
        public String bankTypeCode;
        public String bankProvince;
        public String bankCity;
        public boolean isDefault;
    }

    /** A line of an account's money flow, as me.all.NewMoney reads it. */
    public static class Flow {
        public String acctKey;
        public String createDate;
        public String logType;
        public String paymentType;
        public double affactMoney;
        public String logRemark;
    }

    public static class Message {
        public String id;
        public String acctKey;
        public String messageTitle;
        public String messageContent;
        public String createDate;
        public String status = "0";
    }
}
