/*
 * Holds one payment entry as six independent fields behind getter and setter pairs, with no logic;
 * unset ints read 0 and unset Strings read null.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MyPaymentItem implements Serializable {

    private String transctionDate;
    /**
     * payChannel, orderType and payType are unrelated ints; none constrains the others and no
     * setter checks its range.
     */
    private int payChannel;
    private int orderType;
    /**
     * The amount is a String, not a number, so sorting or summing entries needs parsing first:
     * compared as text, "9" sorts after "10.5" because '9' is greater than '1'.
     */
    private String transctionAmount;
    private int payType;
    private String billiardsName;

    public String getTransctionDate() {
        return transctionDate;
    }

    public void setTransctionDate(String transctionDate) {
        this.transctionDate = transctionDate;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTransctionAmount() {
        return transctionAmount;
    }

    public void setTransctionAmount(String transctionAmount) {
        this.transctionAmount = transctionAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public void setBilliardsName(String billiardsName) {
        this.billiardsName = billiardsName;
    }
}
