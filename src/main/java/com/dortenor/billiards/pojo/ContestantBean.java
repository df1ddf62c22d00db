/*
 * Describes one contestant entry in a match, together with the player's profile and ranking setup.
 * The outer bean holds payment and progress values and a nested BilliardsUsers. That user holds a
 * RankingConfigurtion, which in turn holds a list of RankingObjList rows and one UserAt, each a
 * rank and point pair. Every class is a plain holder whose hand-written getters and setters store
 * and return values unchanged. All nested classes are non-static, so each needs an enclosing
 * ContestantBean instance to be created.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class ContestantBean implements Serializable {

    /**
     * Primitive fields start at 0 and references at null, so an unset payAmount reads as 0.0 and
     * an unset billiardsUsers as null.
     */
    private int id;
    private int userId;
    private String created;
    private int matchInfoId;
    /**
     * payDate and created are Strings that the class never parses or checks, so any format, or
     * null, is stored as given.
     */
    private String payDate;
    /**
     * payAmount is a double, so for example 0.1 + 0.2 gives 0.30000000000000004, and exact money
     * totals need rounding or conversion by the caller.
     */
    private double payAmount;
    /**
     * The setters for payRefund, scene and status do not check range, so any int is accepted,
     * including negatives.
     */
    private int payRefund;
    private int scene;
    private int status;
    /**
     * Inside this file, this field's type resolves to the nested ContestantBean.BilliardsUsers
     * declared below, which shadows any same-named class of this package.
     */
    private BilliardsUsers billiardsUsers;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setMatchInfoId(int matchInfoId) {
        this.matchInfoId = matchInfoId;
    }

    public int getMatchInfoId() {
        return matchInfoId;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayRefund(int payRefund) {
        this.payRefund = payRefund;
    }

    public int getPayRefund() {
        return payRefund;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setBilliardsUsers(BilliardsUsers billiardsUsers) {
        this.billiardsUsers = billiardsUsers;
    }

    public BilliardsUsers getBilliardsUsers() {
        return billiardsUsers;
    }

    /**
     * Keeps the user's identity and contact strings next to the ranking setup. Its status
     * accessors sit before the others but behave the same way, storing and returning the value
     * unchanged.
     */
    public class BilliardsUsers {
        private int id;
        private String userName;
        private String loginName;
        private String wxId;
        private String phoneNum;
        private String headImage;
        private String created;
        /**
         * For a user without a ranking setup this returns null, so callers walking down to
         * rankingObjList or userAt must check each level.
         */
        private RankingConfigurtion rankingConfigurtion;
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getWxId() {
            return wxId;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setRankingConfigurtion(RankingConfigurtion rankingConfigurtion) {
            this.rankingConfigurtion = rankingConfigurtion;
        }

        public RankingConfigurtion getRankingConfigurtion() {
            return rankingConfigurtion;
        }
    }

    /**
     * Groups three scoring triples of the same shape, each with a win point, a fail point and a
     * continuity value: one for facing play, one for rank play and one for match play.
     */
    public class RankingConfigurtion {
        private String name;
        /**
         * The points are ints with no sign rule, and the class never combines them. With
         * facingWinPoint 3 and facingFailPoint 2, for example, any net value such as 3 - 2 = 1
         * must be worked out by the caller.
         */
        private int facingWinPoint;
        private int facingFailPoint;
        private int facingContinuity;
        private int rankWinPoint;
        private int rankFailPoint;
        private int rankContinuity;
        private int matchWinPoint;
        private int matchFailPoint;
        private int matchContinuity;
        private int no;
        private int firstNum;
        /**
         * The getter returns the same List reference the setter stored, so changes made through
         * that result show up in this object.
         */
        private List<RankingObjList> rankingObjList;
        /**
         * userAt has the same rank and point shape as a RankingObjList row but is a separate
         * class, so a value of one type cannot be assigned to the other.
         */
        private UserAt userAt;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setFacingWinPoint(int facingWinPoint) {
            this.facingWinPoint = facingWinPoint;
        }

        public int getFacingWinPoint() {
            return facingWinPoint;
        }

        public void setFacingFailPoint(int facingFailPoint) {
            this.facingFailPoint = facingFailPoint;
        }

        public int getFacingFailPoint() {
            return facingFailPoint;
        }

        public void setFacingContinuity(int facingContinuity) {
            this.facingContinuity = facingContinuity;
        }

        public int getFacingContinuity() {
            return facingContinuity;
        }

        public void setRankWinPoint(int rankWinPoint) {
            this.rankWinPoint = rankWinPoint;
        }

        public int getRankWinPoint() {
            return rankWinPoint;
        }

        public void setRankFailPoint(int rankFailPoint) {
            this.rankFailPoint = rankFailPoint;
        }

        public int getRankFailPoint() {
            return rankFailPoint;
        }

        public void setRankContinuity(int rankContinuity) {
            this.rankContinuity = rankContinuity;
        }

        public int getRankContinuity() {
            return rankContinuity;
        }

        public void setMatchWinPoint(int matchWinPoint) {
            this.matchWinPoint = matchWinPoint;
        }

        public int getMatchWinPoint() {
            return matchWinPoint;
        }

        public void setMatchFailPoint(int matchFailPoint) {
            this.matchFailPoint = matchFailPoint;
        }

        public int getMatchFailPoint() {
            return matchFailPoint;
        }

        public void setMatchContinuity(int matchContinuity) {
            this.matchContinuity = matchContinuity;
        }

        public int getMatchContinuity() {
            return matchContinuity;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getNo() {
            return no;
        }

        public void setFirstNum(int firstNum) {
            this.firstNum = firstNum;
        }

        public int getFirstNum() {
            return firstNum;
        }

        public void setRankingObjList(List<RankingObjList> rankingObjList) {
            this.rankingObjList = rankingObjList;
        }

        public List<RankingObjList> getRankingObjList() {
            return rankingObjList;
        }

        public void setUserAt(UserAt userAt) {
            this.userAt = userAt;
        }

        public UserAt getUserAt() {
            return userAt;
        }
    }

    /**
     * Pairs a rank with a point value. Nothing here sorts these rows, so they keep whatever order
     * the list was given.
     */
    public class RankingObjList {
        private int rank;
        private int point;

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPoint() {
            return point;
        }
    }

    /**
     * Repeats RankingObjList's two fields in a separate class, so a change to one class's fields
     * does not carry over to the other.
     */
    public class UserAt {
        private int rank;
        private int point;

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPoint() {
            return point;
        }
    }
}
