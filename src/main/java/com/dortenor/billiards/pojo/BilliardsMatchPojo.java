/*
 * Gson-filled match record, read through getters and also a MultiItemEntity so it can sit in a
 * mixed-row adapter. There are no setters, so its values come from decoding. The hall's name and
 * coordinates live in the nested BilliardsInfo; the match's own address is a separate text field.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A match as listed, collected or referenced by an appointment. dist is in kilometres.
 */
public class BilliardsMatchPojo implements Serializable, MultiItemEntity {
    private int id;
    private String matchName;
    private String headImageAdd;
    private String address;
    /**
     * Date texts are "yyyy-MM-dd HH:mm:ss", parsed by DateUtils.parseDatetime.
     */
    private String beginDate;
    private String created;
    /**
     * A primitive double, so a reply without it reads 0.0.
     */
    private double totalBonus;
    private double dist;
    /**
     * Null when the reply omits it; the getter returns it unchecked.
     */
    private BilliardsInfo billiardsInfo;

    /**
     * Row type 4 (collected match) in ColletListAdapter.
     */
    @Override
    public int getItemType() {
        // A constant, so every instance takes the same row type whatever its content.
        return 4;
    }

    public int getId() {
        return id;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getHeadImageAdd() {
        return headImageAdd;
    }

    public String getAddress() {
        return address;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getCreated() {
        return created;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public double getDist() {
        return dist;
    }

    public BilliardsInfo getBilliardsInfo() {
        return billiardsInfo;
    }

    /**
     * The hall that hosts the match.
     */
    public static class BilliardsInfo implements Serializable {
        private String billiardsName;
        private String position;
        /**
         * Primitive coordinates read 0.0 when absent, which cannot be told apart from a real zero.
         */
        private double positionLatitude;
        private double positionLongitude;

        public String getBilliardsName() {
            return billiardsName;
        }

        public String getPosition() {
            return position;
        }

        public double getPositionLatitude() {
            return positionLatitude;
        }

        public double getPositionLongitude() {
            return positionLongitude;
        }
    }
}
