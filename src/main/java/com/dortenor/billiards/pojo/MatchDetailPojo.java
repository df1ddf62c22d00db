/*
 * Holds a match's details, its image list and its hosting hall as a nested BilliardsInfo. Every
 * field is read-only. Unset objects read as null and unset numbers as 0. Dates are text in both
 * the match and the hall, and the hall carries its position as a latitude and longitude pair.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Match details. status 1 open for sign-up, 2 running; the fees are texts shown as they come.
 */
public class MatchDetailPojo implements Serializable {
    private String matchName;
    private String project;
    private String beginDate;
    /**
     * 0 when unset, which matches neither named state.
     */
    private int status;
    private String signUp;
    private String twoSignUp;
    private String ladyFee;
    /**
     * The total bonus is a double while the fees are text, so fees and bonus cannot be added up
     * without parsing the fees.
     */
    private double totalBonus;
    /**
     * Both are ints, and 0 when unset, so a 0 limit may simply mean the value was not given.
     */
    private int partakePersonLimit;
    private int tableNums;
    /**
     * Null rather than empty when unset, so check it before iterating.
     */
    private List<ImagePojo> billiardsMatchImagesList;
    private BilliardsInfo billiardsInfo;

    public String getMatchName() {
        return matchName;
    }

    public String getProject() {
        return project;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public int getStatus() {
        return status;
    }

    public String getSignUp() {
        return signUp;
    }

    public String getTwoSignUp() {
        return twoSignUp;
    }

    public String getLadyFee() {
        return ladyFee;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public int getPartakePersonLimit() {
        return partakePersonLimit;
    }

    public int getTableNums() {
        return tableNums;
    }

    public List<ImagePojo> getBilliardsMatchImagesList() {
        return billiardsMatchImagesList;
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
         * Latitude and longitude default to 0.0, a valid point, so a missing hall position cannot
         * be detected from these values alone.
         */
        private double positionLatitude;
        private double positionLongitude;
        private String phoneNumber;
        private String businessDate;
        private String created;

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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public String getCreated() {
            return created;
        }
    }
}
