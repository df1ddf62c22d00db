package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Points the user holds at a hall.
 */
public class UserPoint implements Serializable {
    private double point;

    public double getPoint() {
        return point;
    }
}
