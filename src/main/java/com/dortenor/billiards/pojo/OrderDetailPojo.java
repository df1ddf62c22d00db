package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Order details. orderType 0 play, 1 sign-up, 2 shopping, 3 reservation; status 0 not started,
 * 1 running, 2 ended, 3 unpaid.
 */
public class OrderDetailPojo implements Serializable {
    private int id;
    private int orderType;
    private int competitionType;
    private int status;
    private double realAmount;
    private String created;
    private String beginDate;
    private String endDate;
    private BilliardsRoomPojo billiardsInfo;
    private List<BilliardsMakeAppOrderInfo> billiardsMakeAppOrderInfoList;

    public int getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getCompetitionType() {
        return competitionType;
    }

    public int getStatus() {
        return status;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getCreated() {
        return created;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public BilliardsRoomPojo getBilliardsInfo() {
        return billiardsInfo;
    }

    public List<BilliardsMakeAppOrderInfo> getBilliardsMakeAppOrderInfoList() {
        return billiardsMakeAppOrderInfoList;
    }

    /**
     * A name and value row of the order detail list (row type 1).
     */
    public static class OrderInfoItem implements Serializable, MultiItemEntity {
        private String name;
        private String info;

        public OrderInfoItem(String name, String info) {
            this.name = name;
            this.info = info;
        }

        protected OrderInfoItem() {
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * One payment of the order (row type 2, listed after the OrderInfoItem rows). payType 0/3
     * table fee, 2 goods, 4 entry fee; payStatus 0 unpaid, 1 paid, 2 refunded, 3 refund asked;
     * goodsList is a JSON text of Wine rows.
     */
    public static class BilliardsMakeAppOrderInfo extends OrderInfoItem {
        private int payType;
        private int payStatus;
        private double payAmount;
        private String payDate;
        private String goodsList;

        @Override
        public int getItemType() {
            return 2;
        }

        public int getPayType() {
            return payType;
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

        public String getGoodsList() {
            return goodsList;
        }
    }

    /**
     * One goods line of a payment; number 0 shows the price alone.
     */
    public static class Wine implements Serializable {
        private String wineName;
        private double price;
        private int number;

        public Wine(String wineName, double price) {
            this.wineName = wineName;
            this.price = price;
        }

        public String getWineName() {
            return wineName;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }
    }
}
