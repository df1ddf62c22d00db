/*
 * Holds five String values behind plain getter and setter pairs, with no validation, formatting or
 * defaults beyond null.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MembershipDetails implements Serializable {

    /**
     * Each field is independent: a setter changes only its own value, and anything never set reads
     * back as null, so code that displays these values has to handle null itself.
     */
    private String tvSpecialNote;
    private String tvLawfulDay;
    private String tvMerchantService;
    private String tvMerchantPhone;
    private String tvUsePoint;

    public String getTvSpecialNote() {
        return tvSpecialNote;
    }

    public void setTvSpecialNote(String tvSpecialNote) {
        this.tvSpecialNote = tvSpecialNote;
    }

    public String getTvLawfulDay() {
        return tvLawfulDay;
    }

    public void setTvLawfulDay(String tvLawfulDay) {
        this.tvLawfulDay = tvLawfulDay;
    }

    public String getTvMerchantService() {
        return tvMerchantService;
    }

    public void setTvMerchantService(String tvMerchantService) {
        this.tvMerchantService = tvMerchantService;
    }

    public String getTvMerchantPhone() {
        return tvMerchantPhone;
    }

    public void setTvMerchantPhone(String tvMerchantPhone) {
        this.tvMerchantPhone = tvMerchantPhone;
    }

    public String getTvUsePoint() {
        return tvUsePoint;
    }

    public void setTvUsePoint(String tvUsePoint) {
        this.tvUsePoint = tvUsePoint;
    }
}
