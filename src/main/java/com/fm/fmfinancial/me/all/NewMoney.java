/*
 * Holds the fields of one account log entry: creation date, log type code, payment type, amount
 * and remark, each with a plain getter and setter. AllAdapter reads the date, amount and type code
 * to fill a row.
 */
package com.fm.fmfinancial.me.all;

import com.fm.fmfinancial.base.BaseModel;

public class NewMoney extends BaseModel {

    private String createDate;
    /**
     * Kept as a string code; AllAdapter maps "1" to "13" to labels.
     */
    private String logType;
    private String paymentType;
    /**
     * A double, which AllAdapter rounds to two decimals for display.
     */
    private double affactMoney;
    private String logRemark;


    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public double getAffactMoney() {
        return affactMoney;
    }

    public void setAffactMoney(double affactMoney) {
        this.affactMoney = affactMoney;
    }

    public String getLogRemark() {
        return logRemark;
    }

    public void setLogRemark(String logRemark) {
        this.logRemark = logRemark;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
