/*
 * Holds one order record for a billiards hall: ids and int status codes, a begin time kept as
 * text, a match id string, and two nested objects typed from OrderPojo and MatchDetailPojo. It
 * implements Serializable and offers only plain accessors, so codes and dates are stored without
 * checks.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class RoomBetItem implements Serializable {
    private int id;
    private int orderType; //订单类型
    private int billiardsGood; //商品id
    private int billiardsId; //台球馆id
    private String beginDate; //开始时间
    /**
     * status and confrontationStatus are separate codes, so an order's status and its battle
     * status are set independently.
     */
    private int status; //订单状态
    private int confrontationStatus; //对战状态
    private int billiardsPoolTable; //台球厅球桌
    private int competitionType; //比赛类型
    /**
     * Both nested references stay null until their setters run, and the getters return the stored
     * objects themselves.
     */
    private OrderPojo.BilliardsMakeBattleOrderRef billiardsMakeBattleOrderRef;
    private MatchDetailPojo.BilliardsInfo billiardsInfo;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Declared after its accessors, which Java permits. It is a String, while the other ids in
     * this class are ints.
     */
    private String matchId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getBilliardsGood() {
        return billiardsGood;
    }

    public void setBilliardsGood(int billiardsGood) {
        this.billiardsGood = billiardsGood;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    /**
     * The begin time is a String, so sorting records by it compares text unless the caller parses
     * it.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getConfrontationStatus() {
        return confrontationStatus;
    }

    public void setConfrontationStatus(int confrontationStatus) {
        this.confrontationStatus = confrontationStatus;
    }

    public int getBilliardsPoolTable() {
        return billiardsPoolTable;
    }

    public void setBilliardsPoolTable(int billiardsPoolTable) {
        this.billiardsPoolTable = billiardsPoolTable;
    }

    public int getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
    }

    public OrderPojo.BilliardsMakeBattleOrderRef getBilliardsMakeBattleOrderRef() {
        return billiardsMakeBattleOrderRef;
    }

    public void setBilliardsMakeBattleOrderRef(OrderPojo.BilliardsMakeBattleOrderRef billiardsMakeBattleOrderRef) {
        this.billiardsMakeBattleOrderRef = billiardsMakeBattleOrderRef;
    }

    public MatchDetailPojo.BilliardsInfo getBilliardsInfo() {
        return billiardsInfo;
    }

    public void setBilliardsInfo(MatchDetailPojo.BilliardsInfo billiardsInfo) {
        this.billiardsInfo = billiardsInfo;
    }
}
