/*
 * Holds one invite-related order record behind plain getters and setters. It carries an id, order
 * number, type, status and amount, several time values kept as strings, two user ids and four name
 * strings.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

public class NewInviteFriend extends BaseModel {

    private int id;
    private String orderNum;
    /**
     * Order type and status are free strings; this class gives their values no meaning.
     */
    private String orderType;
    private String status;
    private double amount;
    /**
     * The deadline, success date and create time stay as strings; nothing here parses or checks
     * their format.
     */
    private String deadLine;
    private String succDate;
    /**
     * Two separate user ids, each set on its own; nothing here links them to each other or to the
     * name fields.
     */
    private int inviteUserId;
    private int investUserId;
    private String createTime;
    private String mRealName;
    private String mLoginNmae;
    private String emRealNmae;
    private String emLoginName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the String field behind Object, so callers cast it back to String before using it as
     * text.
     */
    public Object getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getSuccDate() {
        return succDate;
    }

    public void setSuccDate(String succDate) {
        this.succDate = succDate;
    }

    public int getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(int inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public int getInvestUserId() {
        return investUserId;
    }

    public void setInvestUserId(int investUserId) {
        this.investUserId = investUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMRealName() {
        return mRealName;
    }

    public void setMRealName(String mRealName) {
        this.mRealName = mRealName;
    }

    public String getMLoginNmae() {
        return mLoginNmae;
    }

    public void setMLoginNmae(String mLoginNmae) {
        this.mLoginNmae = mLoginNmae;
    }

    public String getEmRealNmae() {
        return emRealNmae;
    }

    public void setEmRealNmae(String emRealNmae) {
        this.emRealNmae = emRealNmae;
    }

    public String getEmLoginName() {
        return emLoginName;
    }

    public void setEmLoginName(String emLoginName) {
        this.emLoginName = emLoginName;
    }
}
