package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Bonus of one place of a match: matchNo 1 champion, 2 runner-up, 3 third, 4 fourth.
 */
public class MatchBonusPojo implements Serializable {
    private int matchNo;
    private double matchBonus;

    public int getMatchNo() {
        return matchNo;
    }

    public double getMatchBonus() {
        return matchBonus;
    }
}
