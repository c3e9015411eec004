/*
 * Holds one product listing as private fields with plain getters and setters; ProductAdapter reads
 * a list of these to fill each home row, using status, newcomer flag, term, name, rates and the
 * two money amounts. Several amounts are stored as double but their setters accept int, so
 * anything set through those setters is a whole number read back as a double. Nothing is validated
 * or derived here; every rule about what a field's text means lives in the code that reads it.
 */
package com.fm.fmfinancial.home;

import com.fm.fmfinancial.base.BaseModel;

public class NewProduct extends BaseModel{
    /**
     * ProductAdapter divides this by 10000 to show the total in 万 with two decimals, e.g. 1234567
     * shows 123.46, and also casts it to int as the progress bar maximum.
     */
    private double borrowMoney;//项目总额
    /**
     * ProductAdapter shows this number followed by 天 without consulting borrowDayType.
     */
    private int borrowDay;//项目期限
    private String borrowDayType;//期限类型1天2月
    private String borrowRepayment;//还款方式
    private String borrowFullDate;//满标时间
    private double borrowRate;//年化利率
    private String borrowInfo;//项目简介
    private String borrowOrder;//标的等级
    /**
     * ProductAdapter branches on "4", "5", "6" and "7". Any other status shows the day count and
     * no status image.
     */
    private String borrowStatus;//标的状态
    private String borrowOnlineDate;//上线日期时间戳
    private String borrowChange;//是否能进行债权转换，1是，2否
    private String borrowHot;//是否热门标，2是，1否
    private double minInvestMoney;//最小投资金额
    private double maxInvestMoeny;//最大投资金额
    /**
     * ProductAdapter subtracts this from borrowMoney for the remaining amount and divides it by
     * borrowMoney for the percent and progress; with borrowMoney 500000 and this at 200000 the row
     * shows 30.00 remaining and 40.00%.
     */
    private double borrowTransferMoney;//已经转出金额
    private int borrowFinancingDay;//累计融资类目标融资天数
    private String borrowName;//标识号
    /**
     * ProductAdapter compares this with "1" only when borrowStatus is "4", swapping the day count
     * for 新手标; it must be non-null in that case because equals is called on it.
     */
    private String borrowNewhand;//是否是新手
    /**
     * ProductAdapter tests this with != 0, so any nonzero value, negative included, takes the
     * bonus branch and may be shown as "+" followed by the value.
     */
    private double borrowAwardRate;//0不是加息，>0是加息,,奖励利率
    private String borrowExperience;//是否是体验金标，1否、2是
    private String borrowTypeName;
    private String borrowProductTypeName;
    private String borrowRepaymentName;
    private String borrowUseName;
    private double canCastAmt;

    public double getBorrowMoney() {
        return borrowMoney;
    }

    /**
     * The int parameter is widened to double, so 50000 reads back from getBorrowMoney as 50000.0
     * and no fraction can be stored through this setter.
     */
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

    public String getBorrowFullDate() {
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
     * Takes an int like the other amount setters here, so 100 is stored as 100.0.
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

    /**
     * Only whole amounts pass through this setter; the adapter's progress bar later casts the
     * stored double back to int.
     */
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

    public void setBorrowAwardRate(double borrowAwardRate) {
        this.borrowAwardRate = borrowAwardRate;
    }

    public String getBorrowExperience() {
        return borrowExperience;
    }

    public void setBorrowExperience(String borrowExperience) {
        this.borrowExperience = borrowExperience;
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

    public String getBorrowUseName() {
        return borrowUseName;
    }

    public void setBorrowUseName(String borrowUseName) {
        this.borrowUseName = borrowUseName;
    }

    public double getCanCastAmt() {
        return canCastAmt;
    }

    /**
     * The field is a double set from an int, whereas NewProductDetails keeps canCastAmt as an int
     * field.
     */
    public void setCanCastAmt(int canCastAmt) {
        this.canCastAmt = canCastAmt;
    }
}
