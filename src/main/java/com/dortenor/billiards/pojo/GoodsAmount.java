/*
 * Holds one payAmount; it has a getter but no setter.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class GoodsAmount implements Serializable {
    double payAmount;

    public double getPayAmount() {
        return payAmount;
    }
}
