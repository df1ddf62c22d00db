/*
 * Holds one flat record of 25 fields behind getter and setter pairs, with no logic connecting
 * them. Ids, names, amounts and dates are each written and read on their own, so keeping related
 * values consistent is left entirely to whoever fills the object. Numeric fields read 0 or 0.0 and
 * text fields null until set.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MergeApp implements Serializable {
    private int id;
    /**
     * battleId is the only long; the other ids are int, so a value above Integer.MAX_VALUE
     * (2147483647) fits here but would overflow if copied into one of them.
     */
    private long battleId;
    private int billiardsId;
    private int appOrderId;
    private int mergeOrderId;
    private int user1Id;
    /**
     * Goods, table and cost each come as a name plus an id stored in separate fields, so changing
     * an id leaves the matching name as it was and the two can fall out of step.
     */
    private String goodsName;
    private int goodsId;
    private String tableName;
    private int tableId;
    private String costName;
    private int costId;
    /**
     * realAmount, hookAmount and costPrice are doubles, and no method derives one from another or
     * from hookGoodsNumber; each holds exactly what its setter last received.
     */
    private double realAmount;
    private int hookGoodsNumber;
    private double hookAmount;
    /**
     * status is a bare int with no check on its range; any value passed to setStatus is kept.
     */
    private int status;
    /**
     * The begin, confirm and application users are each split into an id and a name that are set
     * separately, with the same risk of the pair disagreeing as the goods, table and cost pairs.
     */
    private String beginUserName;
    private int beginUserId;
    private int confirmUserId;
    private String confirmUserName;
    private int applicationUserId;
    private String applicationUserName;
    /**
     * beginDate and endDate are Strings, so no parsing or check that one precedes the other
     * happens here.
     */
    private String beginDate;
    private String endDate;
    private double costPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBattleId() {
        return battleId;
    }

    public void setBattleId(long battleId) {
        this.battleId = battleId;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public int getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(int appOrderId) {
        this.appOrderId = appOrderId;
    }

    public int getMergeOrderId() {
        return mergeOrderId;
    }

    public void setMergeOrderId(int mergeOrderId) {
        this.mergeOrderId = mergeOrderId;
    }

    public int getUser1Id() {
        return user1Id;
    }

    public void setUser1Id(int user1Id) {
        this.user1Id = user1Id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public int getCostId() {
        return costId;
    }

    public void setCostId(int costId) {
        this.costId = costId;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public int getHookGoodsNumber() {
        return hookGoodsNumber;
    }

    public void setHookGoodsNumber(int hookGoodsNumber) {
        this.hookGoodsNumber = hookGoodsNumber;
    }

    public double getHookAmount() {
        return hookAmount;
    }

    public void setHookAmount(double hookAmount) {
        this.hookAmount = hookAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBeginUserName() {
        return beginUserName;
    }

    public void setBeginUserName(String beginUserName) {
        this.beginUserName = beginUserName;
    }

    public int getBeginUserId() {
        return beginUserId;
    }

    public void setBeginUserId(int beginUserId) {
        this.beginUserId = beginUserId;
    }

    public int getConfirmUserId() {
        return confirmUserId;
    }

    public void setConfirmUserId(int confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    public String getConfirmUserName() {
        return confirmUserName;
    }

    public void setConfirmUserName(String confirmUserName) {
        this.confirmUserName = confirmUserName;
    }

    public int getApplicationUserId() {
        return applicationUserId;
    }

    public void setApplicationUserId(int applicationUserId) {
        this.applicationUserId = applicationUserId;
    }

    public String getApplicationUserName() {
        return applicationUserName;
    }

    public void setApplicationUserName(String applicationUserName) {
        this.applicationUserName = applicationUserName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }
}
