/*
 * Plain holder of a bound card's bank name, card number, bank image and uuid, with a getter and
 * setter for each field and no other logic.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/**
 * A bank card bound to the account.
 */
public class NewBank extends BaseModel {
    private String bankName;
    private String bankCardNo;
    private String bankImage;
    /**
     * Stored exactly as set; this class does no check of form or uniqueness.
     */
    private String uuid;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
