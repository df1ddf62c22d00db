/*
 * Groups a list of per-table device status entries under one goods name. Neither class declares
 * setters or value-taking constructors, so every field keeps its default unless reflection or
 * deserialization fills it. Callers read the name and then walk getBilliardsDeviceStatus, which
 * may return null.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class TableItem implements Serializable {
    private String goodsName;
    private List<BilliardsDeviceStatus> billiardsDeviceStatus;

    public String getGoodsName() {
        return goodsName;
    }

    public List<BilliardsDeviceStatus> getBilliardsDeviceStatus() {
        return billiardsDeviceStatus;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing TableItem. It
     * pairs an OrderPojo.BilliardsMakeAppOrder object with the int online and off values and the
     * order and repair booleans, which are false until filled.
     */
    public class BilliardsDeviceStatus implements Serializable {
        private int goodsId;
        private String tableName;
        private int tableNum;
        private int onlineStatus;
        private int off;
        private String goodsName;
        private OrderPojo.BilliardsMakeAppOrder billiardsMakeAppOrder;
        private boolean order;
        private boolean repair;

        public int getOff() {
            return off;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getTableNum() {
            return tableNum;
        }

        public String getTableName() {
            return tableName;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public OrderPojo.BilliardsMakeAppOrder getBilliardsMakeAppOrder() {
            return billiardsMakeAppOrder;
        }
        public boolean isOrder() {
            return order;
        }

        public boolean isRepair() {
            return repair;
        }
    }

}
