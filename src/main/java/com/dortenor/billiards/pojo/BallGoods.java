/*
 * Table booking item whose weekly price slots arrive as a raw JSON string. getWeekJson parses that
 * string with Gson into WeekJson objects, and the two price getters read from the parsed list,
 * returning -1 when there is nothing to read. WeekJson is Parcelable so a slot, including its
 * selection flag, can travel through an Android Parcel.
 */
package com.dortenor.billiards.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class BallGoods implements Serializable {
    private String billiardsId;//球房id
    private String goodsId;//球桌id
    private String goodsName;//球桌名
    private String headImage;//球桌头像
    /**
     * Stored unparsed, which keeps BallGoods Serializable even though WeekJson itself is only
     * Parcelable.
     */
    private String weekJson;//周期价格json

    public String getBilliardsId() {
        return billiardsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHeadImage() {
        return headImage;
    }


    /**
     * Each call parses weekJson again into a new list, so edits such as setSelect are not kept in
     * this object; Gson returns null for a null string and throws on malformed JSON.
     */
    public List<WeekJson> getWeekJson() {
        // The anonymous subclass captures List<WeekJson> at runtime so Gson builds WeekJson
        // elements.
        Type weekJsonListType = new TypeToken<List<WeekJson>>() {
        }.getType();
        return new Gson().fromJson(weekJson, weekJsonListType);
    }

    /**
     * 获取升级价格
     */
    public double getPromotionAmount() {
        List<WeekJson> weekJsonList = getWeekJson();
        if (weekJsonList == null || weekJsonList.isEmpty()) {
            return -1;
        }
        // The first slot with isPromo equal to 1 wins; e.g. slots with isPromo 0 then 1 and
        // promotionAmount 25 return 25, while no flagged slot returns -1.
        for (WeekJson weekJson : getWeekJson()) {
            if (weekJson.getIsPromo() == 1) {
                return weekJson.getPromotionAmount();
            }
        }
        return -1;
    }

    /**
     * 获取原价格
     */
    public double getCostAmount() {
        List<WeekJson> weekJsonList = getWeekJson();
        if (weekJsonList == null || weekJsonList.isEmpty()) {
            return -1;
        }
        // Only the first slot's cost is used, whatever its week or clock; slots costing 30 then 40
        // give 30.
        return weekJsonList.get(0).getCostAmount();
    }


    public static class WeekJson implements Parcelable {
        private int clock;//时钟
        private double costAmount;//原价
        private double promotionAmount;//升级价格
        private int isPromo;//有升级价格
        private int orderNumber;//预约数量
        private int tableNumber;//座位数
        private int week;//星期几
        private boolean isSelect;//是否选择

        public WeekJson() {
        }

        public int getWeek() {
            return week;
        }

        public int getClock() {
            return clock;
        }

        public int getIsPromo() {
            return isPromo;
        }

        /**
         * 原价格
         */
        public double getCostAmount() {
            return costAmount;
        }

        /**
         * 升级价格
         */
        public double getPromotionAmount() {
            return promotionAmount;
        }

        public int getTableNumber() {
            return tableNumber;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Reads must follow writeToParcel's order exactly: one byte, three ints, two doubles, two
         * ints; changing either side alone shifts every later value.
         */
        protected WeekJson(Parcel in) {
            isSelect = in.readByte() != 0;
            week = in.readInt();
            clock = in.readInt();
            isPromo = in.readInt();
            costAmount = in.readDouble();
            promotionAmount = in.readDouble();
            tableNumber = in.readInt();
            orderNumber = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as 1 or 0; the reader treats any non-zero byte as true.
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeInt(week);
            dest.writeInt(clock);
            dest.writeInt(isPromo);
            dest.writeDouble(costAmount);
            dest.writeDouble(promotionAmount);
            dest.writeInt(tableNumber);
            dest.writeInt(orderNumber);
        }

        /**
         * Android rebuilds WeekJson from a Parcel through this CREATOR.
         */
        public static final Creator<WeekJson> CREATOR = new Creator<WeekJson>() {
            @Override
            public WeekJson createFromParcel(Parcel in) {
                return new WeekJson(in);
            }

            @Override
            public WeekJson[] newArray(int size) {
                return new WeekJson[size];
            }
        };
    }
}
