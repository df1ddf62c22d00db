/*
 * Holds one payment of an order: amount, status, channel and date, the hall as BilliardsRoomPojo,
 * the app order it belongs to, and the data the pay SDK needs. The nested types split this up:
 * BilliardsMakeAppOrder is the order itself, OrderInfo holds the pay request fields, and
 * BilliardsMakeBattleOrderRef ties an order to a battle through refOrderId. Every field is
 * read-only, unset objects read as null and unset numbers as 0.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A placed order or payment. payChannel 0 WeChat, 1 Alipay; orderInfo is null when nothing is
 * left to pay.
 */
public class OrderPojo implements Serializable {
    private int appOrderId;
    private int payType;
    /**
     * 0 is both WeChat and the int default, so a payment missing its channel reads as WeChat.
     */
    private int payChannel;
    private int payStatus;
    /**
     * A double amount, so totals built from it are subject to floating-point rounding.
     */
    private double payAmount;
    private String payDate;
    private OrderInfo orderInfo;
    private BilliardsRoomPojo billiardsInfo;
    /**
     * Null when unset, so check it before reading the order type or goods name.
     */
    private BilliardsMakeAppOrder billiardsMakeAppOrder;

    public int getAppOrderId() {
        return appOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public BilliardsRoomPojo getBilliardsInfo() {
        return billiardsInfo;
    }

    public BilliardsMakeAppOrder getBilliardsMakeAppOrder() {
        return billiardsMakeAppOrder;
    }

    /**
     * The app order a payment belongs to.
     */
    public static class BilliardsMakeAppOrder implements Serializable {
        private int id;
        private int orderType;
        private int competitionType;
        private String goodsName;
        private String beginDate;

        public int getId() {
            return id;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getCompetitionType() {
            return competitionType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getBeginDate() {
            return beginDate;
        }
    }

    /**
     * Link of an order to its battle.
     */
    public static class BilliardsMakeBattleOrderRef implements Serializable {
        /**
         * A long id like Battle.id, while refOrderId and userId1 are ints.
         */
        private long id;
        private int battleType;
        private int refOrderId;
        private int userId1;

        public long getId() {
            return id;
        }

        public int getBattleType() {
            return battleType;
        }

        public int getRefOrderId() {
            return refOrderId;
        }

        public int getUserId1() {
            return userId1;
        }
    }

    /**
     * What the pay SDK needs: the WeChat Pay request fields, or for Alipay the order string in
     * paySign.
     */
    public static class OrderInfo implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Held as text rather than a number, so it is passed on exactly as given.
         */
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
