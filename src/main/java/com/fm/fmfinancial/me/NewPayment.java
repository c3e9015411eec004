/*
 * Plain holder of one repayment period: its order, deadline, capital, interest, coupon money and
 * status, with getters and setters and no logic.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/**
 * One period of an investment's repayment plan.
 */
public class NewPayment extends BaseModel {
    /**
     * The period's place within the plan, not checked here for range or gaps.
     */
    private int sortOrder;
    private String deadLine;
    /**
     * Money fields are doubles, so rounding and formatting for display are left to the code that
     * shows them.
     */
    private double capital;
    private double interest;
    private double couponMoney;
    private String status;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public double getCapital() {
        return capital;
    }

    public void setCapital(double capital) {
        this.capital = capital;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
