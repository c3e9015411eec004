/*
 * Part of the stand-in server (see StubServer): the Me tab's pages. Bank cards and withdrawal; the
 * money flow, recharge and withdrawal records; messages; invitations. Every answer is computed from
 * what the account did (Store.flows, investments, bankCards, messages, accounts' inviterCode).
 */
package com.fm.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeApi {
    /** The money flow's log types, as me.all.AllAdapter labels them. */
    static final String RECHARGE = "1", WITHDRAW = "2", INVEST = "3", INVITE_AWARD = "4";
    /** A friend's lending earns the inviter this share as a reward. */
    static final double INVITE_RATE = 0.01;

    static void register(HttpServer server) {
        Store store = StubServer.store;
        StubServer.endpoint("loadBankName", params -> map("list", store.bankNames));
        StubServer.endpoint("loadShengCity", params -> store.provinces);
        StubServer.endpoint("loadBank", params -> {
            Store.Account account = StubServer.account(params);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.BankCard card : store.bankCards) {
                if (card.acctKey.equals(account.acctKey)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uuid", card.uuid);
                    row.put("bankName", card.bankName);
                    row.put("bankCardNo", card.bankCardNo.substring(0, 4) + "*".repeat(card.bankCardNo.length() - 8) + card.bankCardNo.substring(card.bankCardNo.length() - 4));
                    row.put("bankImage", card.bankImage);
                    // the default card first: the withdrawal page picks the first one
                    list.add(card.isDefault ? 0 : list.size(), row);
                }
            }
            return map("list", list);
        });
        StubServer.endpoint("addBank", MeApi::addBank);
        StubServer.endpoint("setDefaultBank", params -> {
            Store.BankCard chosen = card(StubServer.account(params), StubServer.need(params, "uuid"));
            for (Store.BankCard card : store.bankCards) {
                if (card.acctKey.equals(chosen.acctKey)) {
                    card.isDefault = card == chosen;
                }
            }
            return null;
        });
        StubServer.endpoint("deleteBank", params -> {
            Store.BankCard card = card(StubServer.account(params), StubServer.need(params, "uuid"));
            store.bankCards.remove(card);
            for (Store.BankCard other : store.bankCards) {
                if (card.isDefault && other.acctKey.equals(card.acctKey)) {
                    other.isDefault = true;
                    break;
                }
            }
            return null;
        });
        StubServer.endpoint("tixian", MeApi::tixian);
        StubServer.endpoint("loadMoneyFlow", params -> {
            String key = StubServer.account(params).acctKey;
            List<Store.Flow> list = new ArrayList<>();
            for (Store.Flow flow : store.flows) {
                if (flow.acctKey.equals(key)) {
                    list.add(0, flow);
                }
            }
            return StubServer.page(list, params);
        });
        StubServer.endpoint("loadRecharge", params -> StubServer.page(records(StubServer.account(params), RECHARGE), params));
        StubServer.endpoint("loadWithdraw", params -> StubServer.page(records(StubServer.account(params), WITHDRAW), params));
        StubServer.endpoint("loadMessage", params -> {
            Store.Account account = StubServer.account(params);
            List<Store.Message> list = new ArrayList<>();
            for (Store.Message message : messages(account)) {
                if (!"2".equals(message.status)) {
                    list.add(message);
                }
            }
            list.sort((a, b) -> b.createDate.compareTo(a.createDate));
            return StubServer.page(list, params);
        });
        StubServer.endpoint("readMessage", params -> {
            message(params).status = "1";
            return null;
        });
        StubServer.endpoint("deleteMessage", params -> {
            // kept with status "2", so the event it tells of brings no new copy
            message(params).status = "2";
            return null;
        });
        StubServer.endpoint("loadInvite", MeApi::invite);
        StubServer.endpoint("loadInviteFriend", params -> {
            Store.Account account = StubServer.account(params);
            String type = params.getOrDefault("type", "0");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Store.Account> all = new ArrayList<>(store.accounts.values());
            for (Store.Account friend : friends(account)) {
                double amount = invested(friend);
                if (type.equals("0") || type.equals("1") == (amount > 0)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", all.indexOf(friend));
                    row.put("investUserId", all.indexOf(friend));
                    row.put("inviteUserId", all.indexOf(account));
                    row.put("emRealNmae", friend.realName == null ? "未实名" : friend.realName.charAt(0) + "*".repeat(friend.realName.length() - 1));
                    row.put("emLoginName", ProductApi.mask(friend.mobile));
                    row.put("createTime", friend.registDate);
                    row.put("amount", amount);
                    row.put("status", amount > 0 ? "1" : "0");
                    list.add(row);
                }
            }
            return StubServer.page(list, params);
        });
        StubServer.endpoint("remindFriend", params -> {
            Store.Account account = StubServer.account(params);
            List<Store.Account> all = new ArrayList<>(store.accounts.values());
            int id;
            try {
                id = Integer.parseInt(StubServer.need(params, "investUserId"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("好友不存在");
            }
            if (id < 0 || id >= all.size() || !friends(account).contains(all.get(id))) {
                throw new StubServer.Refusal("好友不存在");
            }
            Store.Account friend = all.get(id);
            message(friend, "remind-" + store.nextId(), "好友提醒", "您的好友" + ProductApi.mask(account.mobile) + "提醒您：平台有新的出借项目，快来看看吧。", Store.now());
            return null;
        });
    }

    private static Object addBank(Map<String, String> params) throws StubServer.Refusal {
        Store store = StubServer.store;
        Store.Account account = StubServer.account(params);
        if (!"1".equals(account.openAcctStatus)) {
            throw new StubServer.Refusal("请先开立存管账户");
        }
        String number = StubServer.need(params, "bankCardNo");
        if (!luhn(number)) {
            throw new StubServer.Refusal("银行卡号不合法");
        }
        String code = StubServer.need(params, "bankCode");
        Map<String, Object> bank = null;
        for (Map<String, Object> name : store.bankNames) {
            if (code.equals(name.get("bankTypeCode"))) {
                bank = name;
            }
        }
        if (bank == null) {
            throw new StubServer.Refusal("不支持该银行");
        }
        boolean first = true;
        for (Store.BankCard card : store.bankCards) {
            if (card.bankCardNo.equals(number)) {
                throw new StubServer.Refusal("该银行卡已绑定");
            }
            first &= !card.acctKey.equals(account.acctKey);
        }
        Store.BankCard card = new Store.BankCard();
        card.uuid = "K" + store.nextId();
        card.acctKey = account.acctKey;
        card.bankName = (String) bank.get("typeName");
        card.bankTypeCode = code;
        card.bankCardNo = number;
        card.bankProvince = StubServer.need(params, "bankProvince");
        card.bankCity = StubServer.need(params, "bankCity");
        card.isDefault = first;
        store.bankCards.add(card);
        return null;
    }

    private static Object tixian(Map<String, String> params) throws StubServer.Refusal {
        Store.Account account = StubServer.account(params);
        double amount;
        try {
            amount = Double.parseDouble(StubServer.need(params, "amount"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("提现金额不正确");
        }
        if (!(amount > 0)) {
            throw new StubServer.Refusal("提现金额不正确");
        }
        Store.BankCard card = card(account, StubServer.need(params, "bankUuid"));
        if (amount > account.balance) {
            throw new StubServer.Refusal("可用余额不足");
        }
        account.balance = Math.round((account.balance - amount) * 100) / 100.0;
        StubServer.store.flow(account, WITHDRAW, "2", amount, "提现至" + card.bankName + "(尾号" + card.bankCardNo.substring(card.bankCardNo.length() - 4) + ")");
        return null;
    }

    /** The account's recharges or withdrawals, newest first, as me.NewPay and me.NewWithdraw read them. */
    private static List<Map<String, Object>> records(Store.Account account, String logType) {
        List<Store.Flow> flows = StubServer.store.flows;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < flows.size(); i++) {
            Store.Flow flow = flows.get(i);
            if (flow.acctKey.equals(account.acctKey) && flow.logType.equals(logType)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sysOrder", (logType.equals(RECHARGE) ? "CZ" : "TX") + flow.createDate.replaceAll("\\D", "") + i);
                row.put("createDate", flow.createDate);
                row.put("remark", flow.logRemark);
                if (logType.equals(RECHARGE)) {
                    row.put("rechargeMoney", flow.affactMoney);
                    row.put("rechargeWay", "存管账户充值");
                    row.put("status", "1");
                    row.put("succDate", flow.createDate);
                } else {
                    boolean arrived = arrived(flow);
                    row.put("drawMoney", flow.affactMoney);
                    row.put("drawFee", 0.0);
                    // the remark is "提现至" and the card
                    row.put("bankName", flow.logRemark.substring("提现至".length()));
                    row.put("status", arrived ? "1" : "0");
                    row.put("succDate", arrived ? plusDay(flow.createDate) : null);
                }
                list.add(0, row);
            }
        }
        return list;
    }

    /** The account's messages: one for each of its events (registration, lending, recharge, withdrawal) and those sent to it. */
    private static List<Store.Message> messages(Store.Account account) {
        Store store = StubServer.store;
        message(account, "reg-" + account.mobile, "欢迎注册", "欢迎加入FM理财！注册红包和加息券已放入您的账户，请在“红包卡券”中查看。", account.registDate);
        for (Store.Investment investment : store.investments) {
            if (investment.acctKey.equals(account.acctKey)) {
                String name;
                try {
                    name = store.product(investment.borrowOrder).borrowName;
                } catch (StubServer.Refusal refusal) {
                    name = investment.borrowOrder;
                }
                message(account, "inv-" + investment.investOrder, "出借成功", String.format("您已成功出借《%s》%.2f元，预期收益%.2f元。", name, investment.investMoney, investment.investorInterest), investment.createDate);
            }
        }
        for (int i = 0; i < store.flows.size(); i++) {
            Store.Flow flow = store.flows.get(i);
            if (flow.acctKey.equals(account.acctKey) && (flow.logType.equals(RECHARGE) || flow.logType.equals(WITHDRAW))) {
                boolean recharge = flow.logType.equals(RECHARGE);
                message(account, "flow-" + i, recharge ? "充值成功" : "提现申请", String.format(recharge ? "您已成功充值%.2f元。" : "您申请提现%.2f元，预计1个工作日内到账。", flow.affactMoney), flow.createDate);
            }
        }
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message message : store.messages) {
            if (message.acctKey.equals(account.acctKey)) {
                list.add(message);
            }
        }
        return list;
    }

    /** Adds the message of an event once (a deleted one stays, marked "2"). */
    private static void message(Store.Account account, String id, String title, String content, String date) {
        for (Store.Message message : StubServer.store.messages) {
            if (message.id.equals(id)) {
                return;
            }
        }
        Store.Message message = new Store.Message();
        message.id = id;
        message.acctKey = account.acctKey;
        message.messageTitle = title;
        message.messageContent = content;
        message.createDate = date == null ? Store.now() : date;
        StubServer.store.messages.add(message);
    }

    private static Store.Message message(Map<String, String> params) throws StubServer.Refusal {
        Store.Account account = StubServer.account(params);
        String id = StubServer.need(params, "id");
        for (Store.Message message : messages(account)) {
            if (message.id.equals(id) && !"2".equals(message.status)) {
                return message;
            }
        }
        throw new StubServer.Refusal("消息不存在");
    }

    /** The invitation totals, as me.NewInvite reads them. */
    private static Object invite(Map<String, String> params) throws StubServer.Refusal {
        Store.Account account = StubServer.account(params);
        int invested = 0;
        double sum = 0, paid = 0;
        List<Store.Account> friends = friends(account);
        for (Store.Account friend : friends) {
            double amount = invested(friend);
            invested += amount > 0 ? 1 : 0;
            sum += amount;
        }
        for (Store.Flow flow : StubServer.store.flows) {
            if (flow.acctKey.equals(account.acctKey) && flow.logType.equals(INVITE_AWARD)) {
                paid += flow.affactMoney;
            }
        }
        double award = Math.round(sum * INVITE_RATE * 100) / 100.0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("countInviteAward", friends.size());
        data.put("countAward", invested);
        data.put("sumAmount", sum);
        data.put("sumAwardAmount", award);
        data.put("sumExpressAmount", paid);
        data.put("sumNoExpressAmount", Math.max(0, award - paid));
        return data;
    }

    /** The accounts registered with this account's invitation code, in order of registration. */
    private static List<Store.Account> friends(Store.Account account) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account other : StubServer.store.accounts.values()) {
            if (account.invitationCode != null && account.invitationCode.equals(other.inviterCode)) {
                list.add(other);
            }
        }
        return list;
    }

    private static double invested(Store.Account account) {
        double sum = 0;
        for (Store.Investment investment : StubServer.store.investments) {
            if (investment.acctKey.equals(account.acctKey)) {
                sum += investment.investMoney;
            }
        }
        return sum;
    }

    private static Store.BankCard card(Store.Account account, String uuid) throws StubServer.Refusal {
        for (Store.BankCard card : StubServer.store.bankCards) {
            if (card.uuid.equals(uuid) && card.acctKey.equals(account.acctKey)) {
                return card;
            }
        }
        throw new StubServer.Refusal("银行卡不存在");
    }

    /** A card number of 16 to 19 digits whose last digit is its Luhn check digit. */
    static boolean luhn(String number) {
        if (!number.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, j = 0; i >= 0; i--, j++) {
            int digit = number.charAt(i) - '0';
            if (j % 2 == 1) {
                digit *= 2;
                digit = digit / 10 + digit % 10;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A withdrawal reaches the card one day after it was asked for. */
    static boolean arrived(Store.Flow flow) {
        return plusDay(flow.createDate).compareTo(Store.now()) <= 0;
    }

    private static String plusDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.format(new java.util.Date(format.parse(date).getTime() + 24L * 3600 * 1000));
        } catch (ParseException e) {
            return date;
        }
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
