package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One points exchange: the goods taken and the points spent.
 */
public class ExchangeRecord implements Serializable {
    private String pointGoodsName;
    private double amount;
    private String created;

    public String getPointGoodsName() {
        return pointGoodsName;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }
}
