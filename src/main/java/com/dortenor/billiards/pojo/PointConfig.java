/*
 * Carries a billiards hall's points settings: an int enable flag, a double exchange point value,
 * and a list of rule records that each tie a rule type to one goods id and name. It has only
 * getters and setters, so nothing here checks that each rule's billiardsId matches the outer one
 * or that the enable flag holds a particular value.
 */
package com.dortenor.billiards.pojo;

import java.util.List;

public class PointConfig {
    /**
     * 台球馆id
     */
    private int billiardsId;
    /**
     * 是否启用
     */
    private int isEnabled;
    /**
     * 兑换点
     */
    private double exchangePoint;

    /**
     * This field has no initializer, so it stays null until the setter runs. Callers that iterate
     * it must handle that case. The setter stores the caller's list reference itself rather than a
     * copy.
     */
    private List<PointConfigRule> billiardsAccumulatePointRulesList;

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public double getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(double exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public List<PointConfigRule> getBilliardsAccumulatePointRulesList() {
        return billiardsAccumulatePointRulesList;
    }

    public void setBilliardsAccumulatePointRulesList(List<PointConfigRule> billiardsAccumulatePointRulesList) {
        this.billiardsAccumulatePointRulesList = billiardsAccumulatePointRulesList;
    }

    /**
     * A non-static inner class, so building one with new requires an enclosing PointConfig
     * instance. Each rule repeats billiardsId independently of the outer field.
     */
    public class PointConfigRule{
        /**
         * 主键id
         */
        private int id;
        /**
         * 台球馆id
         */
        private int billiardsId;
        /**
         * 规则类型
         */
        private int ruleType;
        /**
         * 商品id
         */
        private int goodsId;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 时间
         */
        private String created;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBilliardsId() {
            return billiardsId;
        }

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The created time is held as a String, so no date parsing or ordering happens here.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
