/*
 * Holds a user's account data: identity and contact strings, status flags as strings, balances and
 * income totals as doubles, and counts as ints. Each field is set on its own; nothing here derives
 * one value from another or checks that totals match their parts. Implementing Serializable lets
 * an instance be written with Java serialization, for example as an Intent extra. No
 * serialVersionUID is declared, so Java computes one from the class shape, and adding or changing
 * fields makes previously serialized copies unreadable.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

import java.io.Serializable;

/*
*  个人中心服务器返回的用户数据
* */
public class NewUser extends BaseModel implements Serializable {
    /*邀请码*/
    private String invitationCode;
    /*手机号*/
    private String mobile;
    /*会员等级*/
    private String memberLevel;
    /*总余额*/
    private double totalBlance;
    /*优惠劵总额*/
    private double totalCouponMoney;
    /*红包收益*/
    private double redEnvelopeIncome;
    /*持有收益*/
    private double interestIncome;
    /*加息券总数*/
    private int totalInterestCoupons;
    /*头像*/
    private String headImages;
    /*加入天数*/
    private int joinDays;
    /*注册日期*/
    private String registDate;
    /*账户余额*/
    private double balance;
    /*     不可用余额*/
    private double noAvailableBalance;
    /**绑定银行卡*/
    private String openAcctStatus;
    /**实名认证状态*/
    private String openAuthStatus;
    /**投资服务协议状态判断*/
    private String memberInvestor;
    /**用户姓名*/
    private String realName;
    /**身份证ID*/
    private String idCardNo;
    /**
     * Accrued charges and interest are stored as doubles, but their setters take int, so values
     * set through those setters are whole numbers.
     */
    private double  accruedCharges;
    private double accruedInterest;
    /*累计投资*/
    private double cumulativeInvest;
    /*累计收益*/
    private double cumulativeInterest;
    /*累计充值*/
    private double cumulativeRecharge;
    /*累计提现*/
    private double cumulativeDraw;
    /*投资笔数*/
    private int  investNum;
    /*债权转让数量*/
    private int  transferNum;
    /*可提现金额*/
    private double drawingMoney;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public double getTotalBlance() {
        return totalBlance;
    }

    public void setTotalBlance(double totalBlance) {
        this.totalBlance = totalBlance;
    }

    public double getTotalCouponMoney() {
        return totalCouponMoney;
    }

    /**
     * Takes an int and widens it to double, so fractional coupon totals can't be set through it.
     * The same holds for the red-envelope, interest-income, unavailable-balance, accrued and
     * cumulative setters below.
     */
    public void setTotalCouponMoney(int totalCouponMoney) {
        this.totalCouponMoney = totalCouponMoney;
    }

    public double getRedEnvelopeIncome() {
        return redEnvelopeIncome;
    }

    public void setRedEnvelopeIncome(int redEnvelopeIncome) {
        this.redEnvelopeIncome = redEnvelopeIncome;
    }

    public double getInterestIncome() {
        return interestIncome;
    }

    public void setInterestIncome(int interestIncome) {
        this.interestIncome = interestIncome;
    }

    public int getTotalInterestCoupons() {
        return totalInterestCoupons;
    }

    public void setTotalInterestCoupons(int totalInterestCoupons) {
        this.totalInterestCoupons = totalInterestCoupons;
    }

    /**
     * Returns the image string behind Object, so callers cast it back to String before use.
     */
    public Object getHeadImages() {
        return headImages;
    }

    public void setHeadImages(String headImages) {
        this.headImages = headImages;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getNoAvailableBalance() {
        return noAvailableBalance;
    }

    public void setNoAvailableBalance(int noAvailableBalance) {
        this.noAvailableBalance = noAvailableBalance;
    }

    /**
     * These status fields are strings whose values this class never checks.
     */
    public String getOpenAcctStatus() {
        return openAcctStatus;
    }

    public void setOpenAcctStatus(String openAcctStatus) {
        this.openAcctStatus = openAcctStatus;
    }

    public String getOpenAuthStatus() {
        return openAuthStatus;
    }

    public void setOpenAuthStatus(String openAuthStatus) {
        this.openAuthStatus = openAuthStatus;
    }

    public String getMemberInvestor() {
        return memberInvestor;
    }

    public void setMemberInvestor(String memberInvestor) {
        this.memberInvestor = memberInvestor;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * realName and idCardNo are ordinary fields and are written out with everything else when the
     * object is serialized.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public double getAccruedCharges() {
        return accruedCharges;
    }

    public void setAccruedCharges(int accruedCharges) {
        this.accruedCharges = accruedCharges;
    }

    public double getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(int accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public double getCumulativeInvest() {
        return cumulativeInvest;
    }

    public void setCumulativeInvest(int cumulativeInvest) {
        this.cumulativeInvest = cumulativeInvest;
    }

    public double getCumulativeInterest() {
        return cumulativeInterest;
    }

    public void setCumulativeInterest(int cumulativeInterest) {
        this.cumulativeInterest = cumulativeInterest;
    }

    public double getCumulativeRecharge() {
        return cumulativeRecharge;
    }

    public void setCumulativeRecharge(int cumulativeRecharge) {
        this.cumulativeRecharge = cumulativeRecharge;
    }

    public double getCumulativeDraw() {
        return cumulativeDraw;
    }

    public void setCumulativeDraw(int cumulativeDraw) {
        this.cumulativeDraw = cumulativeDraw;
    }

    /**
     * Counts are ints, unlike the amounts above.
     */
    public int getInvestNum() {
        return investNum;
    }

    public void setInvestNum(int investNum) {
        this.investNum = investNum;
    }

    public int getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(int transferNum) {
        this.transferNum = transferNum;
    }

    public double getDrawingMoney() {
        return drawingMoney;
    }

    /**
     * Takes a double, unlike most amount setters here, so fractional values are stored unchanged.
     */
    public void setDrawingMoney(double drawingMoney) {
        this.drawingMoney = drawingMoney;
    }
}
