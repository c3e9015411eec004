/*
 * Plain data holder extending BaseModel, with nine String fields and a getter and setter for each.
 * It performs no checks or conversions, so any field may be null.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written with Java serialization, such as a Bundle
 * extra. No serialVersionUID is declared, so the runtime computes one from the class shape, and
 * changing the fields changes that value.
 */
public class Auth extends BaseModel implements  Serializable{

    private String mode;
    private String return_url;
    private String number_id;
    private String remark;
    private String nick_name;
    private String account_name;
    private String post_url;
    private String advice_url;
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPost_url() {
        return post_url;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public String getAdvice_url() {
        return advice_url;
    }

    public void setAdvice_url(String advice_url) {
        this.advice_url = advice_url;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getNumber_id() {
        return number_id;
    }

    public void setNumber_id(String number_id) {
        this.number_id = number_id;
    }
}
