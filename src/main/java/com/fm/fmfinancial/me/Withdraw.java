/*
 * A withdrawal record extending BaseModel, kept as plain fields with getters and setters. Nothing
 * here validates, converts or derives a value.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

public class Withdraw extends BaseModel{

    private int id;
    /**
     * The three amounts are doubles stored as given, with no rounding. Formatting for display is
     * left to callers.
     */
    private double trdAmt;
    private double feeAmt;
    private double succAmt;
    /**
     * status and statusCn are set separately, so nothing keeps the text in step with the code.
     */
    private String status;
    private String statusCn;
    private String sysNo;
    /**
     * The date stays a String and is never parsed here.
     */
    private String drawDate;

    public String getStatusCn() {
        return statusCn;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTrdAmt() {
        return trdAmt;
    }

    public void setTrdAmt(double trdAmt) {
        this.trdAmt = trdAmt;
    }

    public double getSuccAmt()  {
        return succAmt;
    }



    public void setSuccAmt(double succAmt) {
        this.succAmt = succAmt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }
}
