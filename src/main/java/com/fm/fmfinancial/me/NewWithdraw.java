/*
 * Data holder for one withdrawal record: amount and fee as doubles, a status string, and string
 * fields for order number, success and creation dates, remark and bank name, each reached through
 * a getter and setter pair on top of BaseModel.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

public class NewWithdraw extends BaseModel {
    private double drawMoney;
    private double drawFee;
    /**
     * Stored as a free String code; the model neither checks nor maps its value.
     */
    private String status;

    private String sysOrder;
    private String succDate;
    private String remark;
    private String createDate;
    private String bankName;

    public double getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(double drawMoney) {
        this.drawMoney = drawMoney;
    }

    public double getDrawFee() {
        return drawFee;
    }

    public void setDrawFee(double drawFee) {
        this.drawFee = drawFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSysOrder() {
        return sysOrder;
    }

    public void setSysOrder(String sysOrder) {
        this.sysOrder = sysOrder;
    }

    /**
     * Returns the stored String but typed as Object, so callers need a cast or toString to use it
     * as text; getRemark and getBankName work the same way.
     */
    public Object getSuccDate() {
        return succDate;
    }

    public void setSuccDate(String succDate) {
        this.succDate = succDate;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
