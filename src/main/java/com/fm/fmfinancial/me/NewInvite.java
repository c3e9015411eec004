/*
 * Holds an invite summary of two integer counts and four amounts, each read and written through a
 * plain getter and setter.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/*
*邀请数据
* */
public class NewInvite extends BaseModel {


    private int countAward;
    private int countInviteAward;
    private double sumAmount;
    private double sumAwardAmount;
    private double sumExpressAmount;
    private double sumNoExpressAmount;

    public int getCountAward() {
        return countAward;
    }

    public void setCountAward(int countAward) {
        this.countAward = countAward;
    }

    public int getCountInviteAward() {
        return countInviteAward;
    }

    public void setCountInviteAward(int countInviteAward) {
        this.countInviteAward = countInviteAward;
    }

    /**
     * Returns the double boxed behind Object, so callers need a cast to Double or a toString to
     * use it.
     */
    public Object getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumAwardAmount() {
        return sumAwardAmount;
    }

    /**
     * Takes an int and widens it into the double field, as do the next two setters; the getters
     * still return double.
     */
    public void setSumAwardAmount(int sumAwardAmount) {
        this.sumAwardAmount = sumAwardAmount;
    }

    public double getSumExpressAmount() {
        return sumExpressAmount;
    }

    public void setSumExpressAmount(int sumExpressAmount) {
        this.sumExpressAmount = sumExpressAmount;
    }

    public double getSumNoExpressAmount() {
        return sumNoExpressAmount;
    }

    public void setSumNoExpressAmount(int sumNoExpressAmount) {
        this.sumNoExpressAmount = sumNoExpressAmount;
    }


}
