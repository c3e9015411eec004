/*
 * Carries three double amounts and two int counts as private fields, each reached only through its
 * own getter and setter, on top of whatever BaseModel provides; no setter checks its input, so
 * negatives or any other value are stored exactly as passed.
 */
package com.fm.fmfinancial.home;

import com.fm.fmfinancial.base.BaseModel;

public class Invite extends BaseModel {
    /**
     * Unset fields keep Java defaults, 0.0 or 0.
     */
    private double wffdaxiejiang;
    private double yaoqingjiang;
    private double daxiejiang;
    private int investCount;
    private int invitCount;

    public double getWffdaxiejiang() {
        return wffdaxiejiang;
    }

    public void setWffdaxiejiang(double wffdaxiejiang) {
        this.wffdaxiejiang = wffdaxiejiang;
    }

    public double getYaoqingjiang() {
        return yaoqingjiang;
    }

    public void setYaoqingjiang(double yaoqingjiang) {
        this.yaoqingjiang = yaoqingjiang;
    }

    public double getDaxiejiang() {
        return daxiejiang;
    }

    public void setDaxiejiang(double daxiejiang) {
        this.daxiejiang = daxiejiang;
    }

    public int getInvestCount() {
        return investCount;
    }

    public void setInvestCount(int investCount) {
        this.investCount = investCount;
    }

    public int getInvitCount() {
        return invitCount;
    }

    public void setInvitCount(int invitCount) {
        this.invitCount = invitCount;
    }
}
