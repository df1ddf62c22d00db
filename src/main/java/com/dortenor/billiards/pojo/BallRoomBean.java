/*
 * Mutable Serializable record of one billiard table: type and table names, deposit, table number,
 * QR code URL, goods and venue ids, and device status, each with a plain getter and setter.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed default changes when members change and older
 * serialized copies no longer load.
 */
public class BallRoomBean  implements Serializable {

    /**
     * Distinct from goodsId and billiardsId, which the comments tie to the table and the venue.
     */
    private int id;
    private String typeName;
    private String tableName;
    private double deoisitPrice;//押金
    private String created;
    /**
     * Numeric table number, separate from the textual tableName.
     */
    private int tableNum;//桌号

    private String qrCodeUrl;
    private int goodsId;//球桌ID

    private int billiardsId;//球房id

    /**
     * Kept as the raw string, not converted to an enum, so checks compare text exactly.
     */
    private String deviceStatusTypeEnum;//设备状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public double getDeoisitPrice() {
        return deoisitPrice;
    }

    public void setDeoisitPrice(double deoisitPrice) {
        this.deoisitPrice = deoisitPrice;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getDeviceStatusTypeEnum() {
        return deviceStatusTypeEnum;
    }

    public void setDeviceStatusTypeEnum(String deviceStatusTypeEnum) {
        this.deviceStatusTypeEnum = deviceStatusTypeEnum;
    }
}
