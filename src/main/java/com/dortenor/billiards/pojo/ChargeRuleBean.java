/*
 * Carries a merchant's recharge offer: the merchant number, one CardDetail describing the card,
 * and a list of rechargeRuleList entries with recharge and given amounts. The outer fields are
 * public and have no accessors. Both nested classes keep private fields behind hand-written
 * getters and setters, so their values can only be reached through those methods. No method holds
 * logic, and every value stays at its Java default until it is set.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 充值规则列表
 */

public class ChargeRuleBean implements Serializable {

    /**
     * The outer merchantNo is separate from CardDetail's own merchantNo, and nothing in the class
     * keeps the two equal.
     */
    public int merchantNo;
    public CardDetail cardDetail;
    public List<rechargeRuleList> rechargeRuleList;

    /**
     * CardDetail and rechargeRuleList are non-static inner classes, so creating one needs an
     * enclosing ChargeRuleBean instance, as in bean.new CardDetail().
     */
    public class CardDetail {
        /**
         * The setters for start and limit do not check their input, so any int is accepted,
         * including zero or negative values.
         */
        private int start;
        private int limit;
        private int merchantNo;
        private String usageNeeds;
        /**
         * created, effectiveDate and updated are kept as Strings and never parsed here, so their
         * format is whatever the setter receives.
         */
        private String created;
        private String effectiveDate;
        private String mobileNo;
        private String merchantService;
        private String privilegeDescription;
        private String updated;
        private String operatorName;
        private int operatorId;

        public void setUsageNeeds(String usageNeeds) {
            this.usageNeeds = usageNeeds;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getStart() {
            return start;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public void setMerchantNo(int merchantNo) {
            this.merchantNo = merchantNo;
        }

        public int getMerchantNo() {
            return merchantNo;
        }

        public String getUsageNeeds() {
            return usageNeeds;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMerchantService(String merchantService) {
            this.merchantService = merchantService;
        }

        public String getMerchantService() {
            return merchantService;
        }

        public void setPrivilegeDescription(String privilegeDescription) {
            this.privilegeDescription = privilegeDescription;
        }

        public String getPrivilegeDescription() {
            return privilegeDescription;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdated() {
            return updated;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public int getOperatorId() {
            return operatorId;
        }
    }

    /**
     * The class name is lower camel case and matches the outer field name rechargeRuleList, so the
     * field and its element type share one identifier.
     */
    public class rechargeRuleList {
        /**
         * The amounts are Strings, not numbers, so any arithmetic on them needs parsing by the
         * caller, and an unset amount reads back as null.
         */
        private String rechargeAmount;
        private String giveAmount;
        private String rechargeRuleNo;

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setGiveAmount(String giveAmount) {
            this.giveAmount = giveAmount;
        }

        public String getGiveAmount() {
            return giveAmount;
        }

        public void setRechargeRuleNo(String rechargeRuleNo) {
            this.rechargeRuleNo = rechargeRuleNo;
        }

        public String getRechargeRuleNo() {
            return rechargeRuleNo;
        }
    }
}
