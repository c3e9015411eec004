/*
 * Holds one investment record: an amount, a creation date kept as text, and a login name.
 * RecordFragment builds a list of these from response maps through mapsToModels, which comes from
 * BaseModel, and passes the list to JiLuAdapter.
 */
package com.fm.fmfinancial.home.jilu;

import com.fm.fmfinancial.base.BaseModel;

public class NewJiLu extends BaseModel {

    private double investMoney;
    private String createDate;
    private String mLoginname;

    public double getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(double investMoney) {
        this.investMoney = investMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMLoginname() {
        return mLoginname;
    }

    public void setMLoginname(String mLoginname) {
        this.mLoginname = mLoginname;
    }
}
