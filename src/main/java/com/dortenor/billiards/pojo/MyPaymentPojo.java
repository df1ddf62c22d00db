/*
 * Holds two double totals, totalExpenditure and grossIncome, through getter and setter pairs;
 * neither is computed here, and both read 0.0 until set.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MyPaymentPojo implements Serializable {

    private double totalExpenditure;
    private double grossIncome;

    public double getTotalExpenditure() {
        return totalExpenditure;
    }

    public void setTotalExpenditure(double totalExpenditure) {
        this.totalExpenditure = totalExpenditure;
    }

    public double getGrossIncome() {
        return grossIncome;
    }

    public void setGrossIncome(double grossIncome) {
        this.grossIncome = grossIncome;
    }
}
