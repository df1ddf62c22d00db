/*
 * A serializable, read-only data holder: its four private fields have getters only, so nothing in
 * this class changes a slot, not even its selected flag.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A bookable time slot: active marks the promotional price.
 */
public class SelectTimePojo implements Serializable {
    private String clock;
    private double amount;
    private boolean active;
    private boolean selected;

    public String getClock() {
        return clock;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }
}
