package com.fm.fmfinancial.constant;

/**
 * The server's endpoints. abs() gives the full address under the base address, the setting
 * "fm.server" (this machine by default).
 */
public enum URL {
    loadInvestRecord,
    biao_ziliao,
    loadMoneyFlow, loadRecharge, loadWithdraw, setDefaultBank, deleteBank, loadMessage, readMessage, deleteMessage, loadInvite, loadInviteFriend, remindFriend,
    register, login, updatePassword, realName, authorization, recharge,
    accountYue, addBank, biao_jilu, biao_miaoshu, biao_xinxi, huikuan_jihua, loadBank, loadBankName,
    loadHongbao, loadProductList, loadShengCity, loginUserInfo, tixian, toubiao, updateVersion;

    public static String base() {
        return System.getProperty("fm.server", "http://127.0.0.1:18086/");
    }

    public String abs() {
        return base() + "app/" + name();
    }
}
