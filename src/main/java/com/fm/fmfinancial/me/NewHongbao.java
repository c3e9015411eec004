/*
 * Plain holder of one coupon's code, value, type, minimum investment, cycle value, expiry and
 * remark, with a getter and setter for each and no logic of its own.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/**
 * A coupon of the user: couponType 1 is a cash coupon (couponMoney in yuan), 2 a rate coupon (couponMoney in percent).
 */
public class NewHongbao extends BaseModel {
    private String couponCode;
    /**
     * Read together with couponType: the same 5.0 means 5 yuan on a type-1 coupon and 5 percent on
     * a type-2 one.
     */
    private double couponMoney;
    /**
     * An int with no check here, so values other than 1 and 2 are stored as given.
     */
    private int couponType;
    private double minInvestMoney;
    private int cycleValue;
    /**
     * The expiry stays the text it was set to; no date parsing happens in this class.
     */
    private String expireDate;
    private String remark;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getMinInvestMoney() {
        return minInvestMoney;
    }

    public void setMinInvestMoney(double minInvestMoney) {
        this.minInvestMoney = minInvestMoney;
    }

    public int getCycleValue() {
        return cycleValue;
    }

    public void setCycleValue(int cycleValue) {
        this.cycleValue = cycleValue;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
