/*
 * Plain holder pairing a bank's display name with its type code; getters and setters only, with no
 * checks.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/**
 * A bank a card can be opened at.
 */
public class NewBankName extends BaseModel {
    private String typeName;
    /**
     * Kept as a string, so the code is stored exactly as given.
     */
    private String bankTypeCode;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBankTypeCode() {
        return bankTypeCode;
    }

    public void setBankTypeCode(String bankTypeCode) {
        this.bankTypeCode = bankTypeCode;
    }
}
