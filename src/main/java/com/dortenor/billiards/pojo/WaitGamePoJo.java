/*
 * Nests one match record under a single matchInfo field. MatchInfo carries the match's dates,
 * fees, limits and status, plus a BilliardsInfo, a list of image entries and a list of pool-table
 * entries. All four nested types are non-static inner classes, so code that builds them by hand
 * needs an enclosing instance, as in outer.new MatchInfo(). Records are linked only by matching
 * ids: MatchInfo.id against matchId and matchInfoId, and billiardsId against
 * BilliardsInfo.billiardsId. No member checks that these ids agree.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class WaitGamePoJo implements Serializable {
    /**
     * Null until setMatchInfo runs. getMatchInfo returns the stored reference itself, so a caller
     * that edits the returned MatchInfo changes this object's state.
     */
    private MatchInfo matchInfo;

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    /**
     * Match record. Nothing here compares its id with the matchId or matchInfoId of the entries in
     * its two lists, which are stored exactly as given.
     */
    public class MatchInfo {
        private int id;
        private int billiardsId;
        /**
         * Table numbers are kept as one unparsed String, separate from the structured
         * billiardsMatchPoolTables list. Nothing keeps the two in step.
         */
        private String tableNums;
        private String matchName;
        private String headImageAdd;
        private String beginDate;
        private String endDate;
        private String created;
        /**
         * Fee types are mixed. signUp and twoSignUp are doubles, so an amount such as 50.5 keeps
         * its fraction, while ladyFee is an int and holds whole numbers only.
         */
        private double signUp;
        /**
         * start and limit are plain ints with no range check. BilliardsInfo keeps its own separate
         * pair with the same names.
         */
        private int start;
        private int limit;
        private int status;
        private double twoSignUp;
        private int ladyFee;
        private int partakePersonLimit;
        /**
         * isTwo and examine are ints rather than booleans. No member maps their values, so callers
         * must compare them numerically.
         */
        private int isTwo;
        private int examine;
        /**
         * totalBonus is the only long in this class, so totals above Integer.MAX_VALUE
         * (2147483647) fit without overflow.
         */
        private long totalBonus;
        /**
         * Null until set. MatchInfo also stores billiardsId directly, and nothing compares it with
         * this object's billiardsId.
         */
        private BilliardsInfo billiardsInfo;
        /**
         * Both lists are stored and returned by reference and either may be null. Mutating a list
         * returned by a getter changes this MatchInfo's contents.
         */
        private List<BilliardsMatchImagesList> billiardsMatchImagesList;
        private List<BilliardsMatchPoolTables> billiardsMatchPoolTables;//球台信息

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTotalBonus(long totalBonus) {
            this.totalBonus = totalBonus;
        }

        public long getTotalBonus() {
            return totalBonus;
        }

        public void setHeadImageAdd(String headImageAdd) {
            this.headImageAdd = headImageAdd;
        }

        public String getHeadImageAdd() {
            return headImageAdd;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getBilliardsId() {
            return billiardsId;
        }

        public void setTableNums(String tableNums) {
            this.tableNums = tableNums;
        }

        public String getTableNums() {
            return tableNums;
        }

        public void setSignUp(double signUp) {
            this.signUp = signUp;
        }

        public double getSignUp() {
            return signUp;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setTwoSignUp(double twoSignUp) {
            this.twoSignUp = twoSignUp;
        }

        public double getTwoSignUp() {
            return twoSignUp;
        }

        public void setIsTwo(int isTwo) {
            this.isTwo = isTwo;
        }

        public int getIsTwo() {
            return isTwo;
        }

        public void setLadyFee(int ladyFee) {
            this.ladyFee = ladyFee;
        }

        public int getLadyFee() {
            return ladyFee;
        }

        public void setPartakePersonLimit(int partakePersonLimit) {
            this.partakePersonLimit = partakePersonLimit;
        }

        public int getPartakePersonLimit() {
            return partakePersonLimit;
        }

        public void setExamine(int examine) {
            this.examine = examine;
        }

        public int getExamine() {
            return examine;
        }

        public void setBilliardsMatchImagesList(List<BilliardsMatchImagesList> billiardsMatchImagesList) {
            this.billiardsMatchImagesList = billiardsMatchImagesList;
        }

        public List<BilliardsMatchImagesList> getBilliardsMatchImagesList() {
            return billiardsMatchImagesList;
        }

        public void setBilliardsInfo(BilliardsInfo billiardsInfo) {
            this.billiardsInfo = billiardsInfo;
        }

        public BilliardsInfo getBilliardsInfo() {
            return billiardsInfo;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getStart() {
            return start;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public void setBilliardsMatchPoolTables(List<BilliardsMatchPoolTables> billiardsMatchPoolTables) {
            this.billiardsMatchPoolTables = billiardsMatchPoolTables;
        }

        public List<BilliardsMatchPoolTables> getBilliardsMatchPoolTables() {
            return billiardsMatchPoolTables;
        }
    }

    /**
     * Pool-table entry tied to a match only through matchId. Its tableNum is an int, unlike the
     * String tableNums on MatchInfo.
     */
    public class BilliardsMatchPoolTables {
        private int id;
        private int matchId;
        private int tableNum;
        /**
         * status is a raw int, and no member interprets it or relates it to MatchInfo's own
         * status.
         */
        private int status;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setTableNum(int tableNum) {
            this.tableNum = tableNum;
        }

        public int getTableNum() {
            return tableNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Billiards record attached to a match, holding name, location, contact and business fields.
     * Every getter returns its field unchanged, with nothing derived.
     */
    public class BilliardsInfo {
        private int billiardsId;
        private String billiardsName;
        /**
         * Longitude and latitude are raw doubles with no range check. distance is a separate int
         * that this class never computes from them.
         */
        private double positionLongitude;
        private double positionLatitude;
        private String position;
        private int billLevel;
        private String traffic;
        private String policy;
        private String businessDate;
        private String created;
        private String phoneNumber;
        private int cityId;
        /**
         * reserve, appraiseCount and doBusiness are plain ints with no mapping to named states or
         * limits.
         */
        private int reserve;
        private int start;
        private int limit;
        private int appraiseCount;
        private int distance;
        private int doBusiness;

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getBilliardsId() {
            return billiardsId;
        }

        public void setPositionLongitude(double positionLongitude) {
            this.positionLongitude = positionLongitude;
        }

        public double getPositionLongitude() {
            return positionLongitude;
        }

        public void setPositionLatitude(double positionLatitude) {
            this.positionLatitude = positionLatitude;
        }

        public double getPositionLatitude() {
            return positionLatitude;
        }

        public void setBilliardsName(String billiardsName) {
            this.billiardsName = billiardsName;
        }

        public String getBilliardsName() {
            return billiardsName;
        }

        public void setBillLevel(int billLevel) {
            this.billLevel = billLevel;
        }

        public int getBillLevel() {
            return billLevel;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getPolicy() {
            return policy;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }

        public void setReserve(int reserve) {
            this.reserve = reserve;
        }

        public int getReserve() {
            return reserve;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getStart() {
            return start;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public void setAppraiseCount(int appraiseCount) {
            this.appraiseCount = appraiseCount;
        }

        public int getAppraiseCount() {
            return appraiseCount;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getDistance() {
            return distance;
        }

        public void setDoBusiness(int doBusiness) {
            this.doBusiness = doBusiness;
        }

        public int getDoBusiness() {
            return doBusiness;
        }
    }

    /**
     * Image entry for a match. imagesAdd is kept as a plain String with no checks, and matchInfoId
     * is not compared with any MatchInfo.id.
     */
    public class BilliardsMatchImagesList {
        private int id;
        private int matchInfoId;
        private String imagesAdd;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMatchInfoId(int matchInfoId) {
            this.matchInfoId = matchInfoId;
        }

        public int getMatchInfoId() {
            return matchInfoId;
        }

        public void setImagesAdd(String imagesAdd) {
            this.imagesAdd = imagesAdd;
        }

        public String getImagesAdd() {
            return imagesAdd;
        }
    }

}
