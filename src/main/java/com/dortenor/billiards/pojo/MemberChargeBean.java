/*
 * Carries four text values as a plain bean with getter and setter pairs and no logic. All three
 * balances are Strings, so totalBalance is stored exactly as given and never recomputed from
 * rechargeBalance and giveBalance; any arithmetic on them requires parsing first.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MemberChargeBean implements Serializable {

    private String merchantNo;
    private String rechargeBalance;

    private String giveBalance;
    private String totalBalance;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(String rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    public String getGiveBalance() {
        return giveBalance;
    }

    public void setGiveBalance(String giveBalance) {
        this.giveBalance = giveBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
