/*
 * Holds one investment entry with its id, order string, invested money, investor interest and
 * total award rate. A nested BorrowInfoBean carries the name, rates and status of the related
 * borrow.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/*管理页面数据管理*/
public class NewManageMent extends BaseModel {

    private double awardTotalRate;
    private int id;
    private double investMoney;
    private String investOrder;
    private double investorInterest;
    /**
     * Stays null until setBorrowInfo is called, and getBorrowInfo then returns null, so callers
     * check it before reading the nested fields.
     */
    private BorrowInfoBean borrowInfo;

    public double getAwardTotalRate() {
        return awardTotalRate;
    }

    public void setAwardTotalRate(double awardTotalRate) {
        this.awardTotalRate = awardTotalRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getInvestMoney() {
        return investMoney;
    }

    /**
     * Takes an int and widens it into the double field. setInvestorInterest does the same, while
     * setAwardTotalRate takes a double.
     */
    public void setInvestMoney(int investMoney) {
        this.investMoney = investMoney;
    }

    public String getInvestOrder() {
        return investOrder;
    }

    public void setInvestOrder(String investOrder) {
        this.investOrder = investOrder;
    }

    public double getInvestorInterest() {
        return investorInterest;
    }

    public void setInvestorInterest(int investorInterest) {
        this.investorInterest = investorInterest;
    }

    public BorrowInfoBean getBorrowInfo() {
        return borrowInfo;
    }

    public void setBorrowInfo(BorrowInfoBean borrowInfo) {
        this.borrowInfo = borrowInfo;
    }

    /**
     * Static, so it can be created on its own without an enclosing NewManageMent; it adds no logic
     * beyond its getters and setters.
     */
    public static class BorrowInfoBean {

        private String borrowName;
        private double borrowRate;
        private double borrowAwardRate;
        private String borrowStatus;

        public String getBorrowName() {
            return borrowName;
        }

        public void setBorrowName(String borrowName) {
            this.borrowName = borrowName;
        }

        public double getBorrowRate() {
            return borrowRate;
        }

        public void setBorrowRate(double borrowRate) {
            this.borrowRate = borrowRate;
        }

        public double getBorrowAwardRate() {
            return borrowAwardRate;
        }

        public void setBorrowAwardRate(double borrowAwardRate) {
            this.borrowAwardRate = borrowAwardRate;
        }

        public String getBorrowStatus() {
            return borrowStatus;
        }

        public void setBorrowStatus(String borrowStatus) {
            this.borrowStatus = borrowStatus;
        }
    }
}
