/*
 * A serializable data holder with no setters and no logic; both fields are only read back through
 * their getters.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Promotional hours of one week day.
 */
public class PromotionData implements Serializable {
    private int week;
    private List<Integer> clocks;

    public int getWeek() {
        return week;
    }

    public List<Integer> getClocks() {
        return clocks;
    }
}
