package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Holder of the promotion rule type read by PromotionDialog.
 */
public class BilliardsGoods implements Serializable {
    /**
     * One promotional hour: week day number, hour of the day (0-23) and the price per hour.
     */
    public static class BilliardsPromotionRulesList implements Serializable {
        private int week;
        private int clock;
        private double price;

        public int getWeek() {
            return week;
        }

        public int getClock() {
            return clock;
        }

        public double getPrice() {
            return price;
        }
    }
}
