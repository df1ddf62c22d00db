/*
 * Read-only Serializable record of one appointment order: ids, timestamps as strings, status, paid
 * amount, and nested order, match and venue objects. It has getters only and no constructor, so
 * its private fields are filled only by mechanisms that write fields directly, such as
 * reflection-based JSON mapping or Java deserialization.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members; editing fields
 * or methods changes it, and earlier serialized copies then fail to load.
 */
public class Appointment implements Serializable {
    private int id;
    /**
     * Dates stay as raw strings here; any parsing or time-zone handling is up to the caller.
     */
    private String created;
    private int orderType;
    private int billiardsGood;
    private int billiardsId;
    private String beginDate;
    private String endDate;
    private int status;
    private double realAmount;
    private int beginUser;
    private int competitionType;
    //订单信息
    private OrderDetailPojo.BilliardsMakeAppOrderInfo billiardsMakeAppOrderInfo;
    private OrderPojo.BilliardsMakeBattleOrderRef billiardsMakeBattleOrderRef;
    private BilliardsMatchPojo billiardsMatchInfo;
    private int matchId; //赛事id
    private String beginUserName;
    private String beginUserMobile;
    private String goodsInfo;
    private int isOnline;//1线上2线下
    private BilliardsMatchPojo.BilliardsInfo billiardsInfo;//球房信息
    private String billiardsGoodsName;
    private String costRuleName;//约球规则
    /**
     * Kept as a string, unlike realAmount, so it must be parsed before any arithmetic.
     */
    private String costRulePrice;//约球费用价格

    public int getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getBilliardsGood() {
        return billiardsGood;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public int getBeginUser() {
        return beginUser;
    }

    public int getCompetitionType() {
        return competitionType;
    }

    public OrderDetailPojo.BilliardsMakeAppOrderInfo getBilliardsMakeAppOrderInfo() {
        return billiardsMakeAppOrderInfo;
    }

    public OrderPojo.BilliardsMakeBattleOrderRef getBilliardsMakeBattleOrderRef() {
        return billiardsMakeBattleOrderRef;
    }

    public BilliardsMatchPojo getBilliardsMatchInfo() {
        return billiardsMatchInfo;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getBeginUserName() {
        return beginUserName;
    }

    public String getBeginUserMobile() {
        return beginUserMobile;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public BilliardsMatchPojo.BilliardsInfo getBilliardsInfo() {
        return billiardsInfo;
    }

    public String getBilliardsGoodsName() {
        return billiardsGoodsName;
    }

    public String getCostRuleName() {
        return costRuleName;
    }

    public String getCostRulePrice() {
        return costRulePrice;
    }
}
