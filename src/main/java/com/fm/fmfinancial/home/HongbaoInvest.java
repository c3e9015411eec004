/*
 * Model of one coupon, filled by BaseModel.mapToModel from a server map. InvestDetailsAdapter
 * shows couponMoney in yuan when couponType is 1 and as a percentage for any other type.
 */
package com.fm.fmfinancial.home;

import com.fm.fmfinancial.base.BaseModel;

/**
 * A coupon offered on the invest page: code, value and type as in me.NewHongbao.
 */
public class HongbaoInvest extends BaseModel {
    private String couponCode;
    private double couponMoney;
    private int couponType;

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
}
