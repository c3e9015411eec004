/*
 * Holds a person's real name and identity number as a BaseModel, with plain getters and setters
 * and no checks on the values.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

public class RealName extends BaseModel{

    private String identNum;
    private String realName;

    public String getIdentNum() {
        return identNum;
    }

    public void setIdentNum(String identNum) {
        this.identNum = identNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
