/*
 * Holds one crane machine's data as a plain mutable bean: its identity, the billiards venue it
 * belongs to, a QR code URL, and a list of pricing rules that each pair a pay amount with a coin
 * count. Every field is read and written only through its getter and setter, with no validation,
 * defaults or derived values, so fields stay at Java defaults (0 or null) until set.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class CraneMachine {

    private String deviceName;
    /**
     * Numeric id, separate from the string deviceId below; nothing in this class ties the two
     * together.
     */
    private int id;

    /**
     * Stored as a plain int; this class attaches no meaning to particular values.
     */
    private int useVipGive;

    private String billiardsName;
    private int useVipRecharge;


    private int billiardsId;
    private String deviceId;

    private String qrCodeUrl;

    /**
     * Null until setBilliardsToyRulesList is called.
     */
    private List<BilliardsToyRulesListBean> billiardsToyRulesList;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getUseVipGive() {
        return useVipGive;
    }

    public void setUseVipGive(int useVipGive) {
        this.useVipGive = useVipGive;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public void setBilliardsName(String billiardsName) {
        this.billiardsName = billiardsName;
    }

    public int getUseVipRecharge() {
        return useVipRecharge;
    }

    public void setUseVipRecharge(int useVipRecharge) {
        this.useVipRecharge = useVipRecharge;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<BilliardsToyRulesListBean> getBilliardsToyRulesList() {
        return billiardsToyRulesList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setBilliardsToyRulesList(List<BilliardsToyRulesListBean> billiardsToyRulesList) {
        this.billiardsToyRulesList = billiardsToyRulesList;
    }

    /**
     * Static nested rule; unlike the outer class it implements Serializable. Its deviceId and
     * billiardsId repeat the outer fields, but no code here keeps them in step.
     */
    public static class BilliardsToyRulesListBean implements Serializable {
        private int id;
        private String deviceId;
        /**
         * Held as a double, so decimal amounts may not be exact.
         */
        private double payAmount;
        private int coinCount;
        private int billiardsId;
        /**
         * Creation time kept as the raw string, never parsed.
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

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public int getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(int coinCount) {
            this.coinCount = coinCount;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }


}
