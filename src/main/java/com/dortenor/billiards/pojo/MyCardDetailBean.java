/*
 * Stores the balances held per userId as a plain bean. totalBalance is a String while
 * rechargeBalance and giveBalance are doubles, and nothing keeps them consistent: setting
 * rechargeBalance to 50.0 and giveBalance to 10.0 leaves totalBalance at whatever was last set, or
 * null if nothing was.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MyCardDetailBean implements Serializable {

    private String userId;
    private String totalBalance;

    private double rechargeBalance;
    private double giveBalance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public double getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(double rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    public double getGiveBalance() {
        return giveBalance;
    }

    public void setGiveBalance(double giveBalance) {
        this.giveBalance = giveBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
