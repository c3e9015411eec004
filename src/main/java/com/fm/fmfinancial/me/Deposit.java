/*
 * Plain data holder extending BaseModel with six fields (endNo, trdAmt as a double, an int status
 * with its text form statusCn, trdDate and bankName), each with a getter and setter. No validation
 * or conversion is done, and the date stays a String.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

public class Deposit extends BaseModel {

    private String endNo;
    private double trdAmt;
    /**
     * The numeric status and the statusCn text are set separately, and nothing here keeps them in
     * agreement.
     */
    private int status;
    private String trdDate;
    private String bankName;
    private String statusCn;

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    public double getTrdAmt() {
        return trdAmt;
    }

    public void setTrdAmt(double trdAmt) {
        this.trdAmt = trdAmt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrdDate() {
        return trdDate;
    }

    public void setTrdDate(String trdDate) {
        this.trdDate = trdDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }
}
