package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A goods line on a table order: unit price times number.
 */
public class Goods implements Serializable {
    private String wineName;
    private double price;
    private int number;

    public String getWineName() {
        return wineName;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }
}
