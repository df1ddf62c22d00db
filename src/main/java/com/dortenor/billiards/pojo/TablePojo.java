package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A table as the open-table screen shows it: its hall, type, deposit, whether the user is a member
 * of the hall (and the card balance), and a battle waiting on it for an opponent, if any.
 */
public class TablePojo implements Serializable {
    private long id;
    private int billiardsId;
    private String billiardsName;
    private String tableName;
    private String typeName;
    private double deoisitPrice;
    private String deviceStatusTypeEnum;
    private boolean vip;
    private double totalBalance;
    private CustomNoticePojo.Battle battle;

    public long getId() {
        return id;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getDeoisitPrice() {
        return deoisitPrice;
    }

    public String getDeviceStatusTypeEnum() {
        return deviceStatusTypeEnum;
    }

    public boolean isVip() {
        return vip;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public CustomNoticePojo.Battle getBattle() {
        return battle;
    }
}
