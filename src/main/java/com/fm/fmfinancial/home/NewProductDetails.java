/*
 * Holds the fuller record for one product: the same fields as NewProduct plus a label object, a
 * canCastAmt kept as int, and three extra date strings, each with a plain getter and setter and no
 * checks. Some accessor types differ from their fields: getBorrowFullDate and getBorrowUseName
 * return Object although the fields are String, and setBorrowAwardRate takes an int for a double
 * field. Callers therefore cast those two getters' results before using String methods, and can
 * store only whole award rates through that setter.
 */
package com.fm.fmfinancial.home;

import com.fm.fmfinancial.base.BaseModel;

public class NewProductDetails extends BaseModel {
    /**
     * Stored as double, but setBorrowMoney accepts an int, so 250000 comes back as 250000.0.
     */
    private double borrowMoney;//项目总额
    private int borrowDay;//项目期限
    private String borrowDayType;//期限类型1天2月
    private String borrowRepayment;//还款方式
    private String borrowFullDate;//满标时间
    private double borrowRate;//年化利率
    private String borrowInfo;//项目简介
    private String borrowOrder;//标的等级
    /**
     * A String code as in NewProduct; nothing in this class interprets it.
     */
    private String borrowStatus;//标的状态
    private String borrowOnlineDate;//上线日期时间戳
    private String borrowChange;//是否能进行债权转换，1是，2否
    private String borrowHot;//是否热门标，2是，1否
    private double minInvestMoney;//最小投资金额
    private double maxInvestMoeny;//最大投资金额
    private double borrowTransferMoney;//已经转出金额
    private int borrowFinancingDay;//累计融资类目标融资天数
    private String borrowName;//标识号
    private String borrowNewhand;//是否是新手
    private double borrowAwardRate;//0不是加息，>0是加息,,奖励利率
    private String borrowExperience;//是否是体验金标，1否、2是
    private String borrowTypeName;
    private String borrowProductTypeName;
    private String borrowRepaymentName;
    private String borrowUseName;
    /**
     * Typed as Object with no structure imposed here; its getter returns it unchanged, so readers
     * must check or cast its runtime type.
     */
    private Object baseBorrowLabels;
    /**
     * An int here, while NewProduct keeps canCastAmt as double; getter and setter both use int, so
     * the value passes through unchanged.
     */
    private int canCastAmt;
    /**
     * payBackDate, paymentDate and overDate are free-form strings; nothing here parses or orders
     * them.
     */
    private String payBackDate;
    private String paymentDate;
    private String overDate;

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public double getBorrowMoney() {
        return borrowMoney;
    }

    public void setBorrowMoney(int borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public int getBorrowDay() {
        return borrowDay;
    }

    public void setBorrowDay(int borrowDay) {
        this.borrowDay = borrowDay;
    }

    public String getBorrowDayType() {
        return borrowDayType;
    }

    public void setBorrowDayType(String borrowDayType) {
        this.borrowDayType = borrowDayType;
    }

    public String getBorrowRepayment() {
        return borrowRepayment;
    }

    public void setBorrowRepayment(String borrowRepayment) {
        this.borrowRepayment = borrowRepayment;
    }

    /**
     * Declared to return Object though the field is a String, so a caller needs a cast such as
     * (String) getBorrowFullDate() before calling String methods.
     */
    public Object getBorrowFullDate() {
        return borrowFullDate;
    }

    public void setBorrowFullDate(String borrowFullDate) {
        this.borrowFullDate = borrowFullDate;
    }

    public double getBorrowRate() {
        return borrowRate;
    }

    public void setBorrowRate(double borrowRate) {
        this.borrowRate = borrowRate;
    }

    public String getBorrowInfo() {
        return borrowInfo;
    }

    public void setBorrowInfo(String borrowInfo) {
        this.borrowInfo = borrowInfo;
    }

    public String getBorrowOrder() {
        return borrowOrder;
    }

    public void setBorrowOrder(String borrowOrder) {
        this.borrowOrder = borrowOrder;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public String getBorrowOnlineDate() {
        return borrowOnlineDate;
    }

    public void setBorrowOnlineDate(String borrowOnlineDate) {
        this.borrowOnlineDate = borrowOnlineDate;
    }

    public String getBorrowChange() {
        return borrowChange;
    }

    public void setBorrowChange(String borrowChange) {
        this.borrowChange = borrowChange;
    }

    public String getBorrowHot() {
        return borrowHot;
    }

    public void setBorrowHot(String borrowHot) {
        this.borrowHot = borrowHot;
    }

    public double getMinInvestMoney() {
        return minInvestMoney;
    }

    /**
     * Like setBorrowMoney, this and the maxInvestMoeny and borrowTransferMoney setters take an
     * int, so only whole amounts are stored, e.g. 100 reads back as 100.0.
     */
    public void setMinInvestMoney(int minInvestMoney) {
        this.minInvestMoney = minInvestMoney;
    }

    public double getMaxInvestMoeny() {
        return maxInvestMoeny;
    }

    public void setMaxInvestMoeny(int maxInvestMoeny) {
        this.maxInvestMoeny = maxInvestMoeny;
    }

    public double getBorrowTransferMoney() {
        return borrowTransferMoney;
    }

    public void setBorrowTransferMoney(int borrowTransferMoney) {
        this.borrowTransferMoney = borrowTransferMoney;
    }

    public int getBorrowFinancingDay() {
        return borrowFinancingDay;
    }

    public void setBorrowFinancingDay(int borrowFinancingDay) {
        this.borrowFinancingDay = borrowFinancingDay;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getBorrowNewhand() {
        return borrowNewhand;
    }

    public void setBorrowNewhand(String borrowNewhand) {
        this.borrowNewhand = borrowNewhand;
    }

    public double getBorrowAwardRate() {
        return borrowAwardRate;
    }

    /**
     * Unlike NewProduct.setBorrowAwardRate, which takes a double, this one widens an int, so code
     * copying a rate between the two models has to cast or round it first.
     */
    public void setBorrowAwardRate(int borrowAwardRate) {
        this.borrowAwardRate = borrowAwardRate;
    }

    public String getBorrowExperience() {
        return borrowExperience;
    }

    public void setBorrowExperience(String borrowExperience) {
        this.borrowExperience = borrowExperience;
    }

    public Object getBaseBorrowLabels() {
        return baseBorrowLabels;
    }

    public void setBaseBorrowLabels(Object baseBorrowLabels) {
        this.baseBorrowLabels = baseBorrowLabels;
    }

    public String getPayBackDate() {
        return payBackDate;
    }

    public void setPayBackDate(String payBackDate) {
        this.payBackDate = payBackDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getBorrowTypeName() {
        return borrowTypeName;
    }

    public void setBorrowTypeName(String borrowTypeName) {
        this.borrowTypeName = borrowTypeName;
    }

    public String getBorrowProductTypeName() {
        return borrowProductTypeName;
    }

    public void setBorrowProductTypeName(String borrowProductTypeName) {
        this.borrowProductTypeName = borrowProductTypeName;
    }

    public String getBorrowRepaymentName() {
        return borrowRepaymentName;
    }

    public void setBorrowRepaymentName(String borrowRepaymentName) {
        this.borrowRepaymentName = borrowRepaymentName;
    }

    /**
     * Returns Object over a String field; a cast to String succeeds because the setter only lets a
     * String or null in.
     */
    public Object getBorrowUseName() {
        return borrowUseName;
    }

    public void setBorrowUseName(String borrowUseName) {
        this.borrowUseName = borrowUseName;
    }

    /**
     * Reads 0 until setCanCastAmt runs, because int fields default to 0.
     */
    public int getCanCastAmt() {
        return canCastAmt;
    }

    public void setCanCastAmt(int canCastAmt) {
        this.canCastAmt = canCastAmt;
    }



}
