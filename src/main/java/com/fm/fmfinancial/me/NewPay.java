/*
 * Holds one money-movement record behind plain getters and setters: the recharge amount, system
 * order, recharge way, status and two date strings.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/*
*  收支记录的数据格式
* */
public class NewPay extends BaseModel {

    private double rechargeMoney;
    private String sysOrder;
    private String rechargeWay;
    private String status;
    private String succDate;
    /**
     * Both dates stay as strings; nothing here parses them.
     */
    private String createDate;

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    /**
     * Takes an int and widens it into the double field, so this setter can only store whole
     * amounts.
     */
    public void setRechargeMoney(int rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getSysOrder() {
        return sysOrder;
    }

    public void setSysOrder(String sysOrder) {
        this.sysOrder = sysOrder;
    }

    public String getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(String rechargeWay) {
        this.rechargeWay = rechargeWay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccDate() {
        return succDate;
    }

    public void setSuccDate(String succDate) {
        this.succDate = succDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
