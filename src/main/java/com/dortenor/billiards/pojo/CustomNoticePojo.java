/*
 * Models an IM custom notice as a type code plus one BizContent body, and the nested types go
 * deeper: BizContent holds a Battle, a UserRank and a VipBalancedto, UserRank holds a Duan, and
 * Duan holds a UserAt. Any body part a notice does not carry stays null, and any unset number
 * stays 0, so readers have to check each part before using it. Battle, BizContent and
 * VipBalancedto have setters, so notice data can be assembled in code; Duan, User, UserAt and
 * UserRank have only getters. MinePojo also uses Duan for a user's current and highest rank.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Content of an IM custom notification (battle, table, payment and claw machine events) and
 * the battle data passed between the battle screens. noticeType selects the event.
 */
public class CustomNoticePojo implements Serializable {
    private int noticeType;
    private BizContent bizContent;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public BizContent getBizContent() {
        return bizContent;
    }

    public void setBizContent(BizContent bizContent) {
        this.bizContent = bizContent;
    }

    /**
     * A battle between user 1 and user 2. refOrderId is the app order the battle runs on; the
     * point fields are the score, the base points, the streak bonus and the settled points of
     * each side.
     */
    public static class Battle implements Serializable {
        /**
         * A long id, unlike the int user and order ids below. It has no setter, so a Battle filled
         * only through its setters keeps id 0.
         */
        private long id;
        private int battleType;
        private int status;
        private String beginDate;
        private String endDate;
        private int refOrderId;
        /**
         * userId1 has a setter and userId2 does not, so a Battle built through setters leaves
         * userId2 at 0.
         */
        private int userId1;
        private int userId2;
        private String user1Name;
        private String user1HeadImage;
        /**
         * User 1's figures: score, base points, streak count and settled points. The user2 fields
         * below mirror them for the other side, and any of them that is absent reads as 0.
         */
        private int user1Point;
        private int user1FoundationPoint;
        private int user1ContinuityCount;
        private int user1SettlePoint;
        private String user2Name;
        private String user2HeadImage;
        private int user2Point;
        private int user2FoundationPoint;
        private int user2ContinuityCount;
        private int user2SettlePoint;

        public long getId() {
            return id;
        }

        public int getBattleType() {
            return battleType;
        }

        public void setBattleType(int battleType) {
            this.battleType = battleType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getRefOrderId() {
            return refOrderId;
        }

        public void setRefOrderId(int refOrderId) {
            this.refOrderId = refOrderId;
        }

        public int getUserId1() {
            return userId1;
        }

        public void setUserId1(int userId1) {
            this.userId1 = userId1;
        }

        public int getUserId2() {
            return userId2;
        }

        public String getUser1Name() {
            return user1Name;
        }

        public String getUser1HeadImage() {
            return user1HeadImage;
        }

        public int getUser1Point() {
            return user1Point;
        }

        public int getUser1FoundationPoint() {
            return user1FoundationPoint;
        }

        public int getUser1ContinuityCount() {
            return user1ContinuityCount;
        }

        public int getUser1SettlePoint() {
            return user1SettlePoint;
        }

        public String getUser2Name() {
            return user2Name;
        }

        public String getUser2HeadImage() {
            return user2HeadImage;
        }

        public int getUser2Point() {
            return user2Point;
        }

        public int getUser2FoundationPoint() {
            return user2FoundationPoint;
        }

        public int getUser2ContinuityCount() {
            return user2ContinuityCount;
        }

        public int getUser2SettlePoint() {
            return user2SettlePoint;
        }
    }

    /**
     * Body of a notice. Which parts are present depends on the notice type.
     */
    public static class BizContent implements Serializable {
        /**
         * Null until the notice or a setter fills it. Check it before reading the battle fields.
         */
        private Battle battle;
        /**
         * An int, so a missing hall id reads as 0 and cannot be told apart from a real 0.
         */
        private int billiardsId;
        private String billiardsName;
        private String tableName;
        private String tableNum;
        private MergeApp mergeApp;
        private UserRank userRank;
        /**
         * Defaults to false, so a notice without this field reads as not a member.
         */
        private boolean vip;
        private VipBalancedto vipbalancedto;
        /**
         * A double amount that reads 0.0 when absent.
         */
        private double deposit;

        public Battle getBattle() {
            return battle;
        }

        public void setBattle(Battle battle) {
            this.battle = battle;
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

        public String getTableNum() {
            return tableNum;
        }

        public MergeApp getMergeApp() {
            return mergeApp;
        }

        public UserRank getUserRank() {
            return userRank;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public double getDeposit() {
            return deposit;
        }

        public VipBalancedto getVipbalancedto() {
            return vipbalancedto;
        }

        public void setVipbalancedto(VipBalancedto vipbalancedto) {
            this.vipbalancedto = vipbalancedto;
        }
    }

    /**
     * A rank (段位): no picks the icon, currentDuan is its name, firstNum the points needed,
     * userAt the user's standing in it.
     */
    public static class Duan implements Serializable {
        /**
         * An int that defaults to 0 when absent, so 0 always yields some icon choice rather than
         * none.
         */
        private int no;
        private String currentDuan;
        private int firstNum;
        private UserAt userAt;

        public int getNo() {
            return no;
        }

        public String getCurrentDuan() {
            return currentDuan;
        }

        public int getFirstNum() {
            return firstNum;
        }

        public UserAt getUserAt() {
            return userAt;
        }
    }

    /**
     * A player shown in battle data.
     */
    public static class User implements Serializable {
        private String userName;
        private String headImage;
        /**
         * The same Duan type that MinePojo uses for its ranks, so rank display code can serve
         * both.
         */
        private Duan rankingConfigurtion;

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public Duan getRankingConfigurtion() {
            return rankingConfigurtion;
        }
    }

    /**
     * The user's points within a rank.
     */
    public static class UserAt implements Serializable {
        private int point;

        public int getPoint() {
            return point;
        }
    }

    /**
     * Rank after a battle: combat value, what the battle added, and the current rank.
     */
    public static class UserRank implements Serializable {
        /**
         * Combat values are long, like MinePojo's combatEffectiveness, while the Duan points are
         * int.
         */
        private long combatValue;
        private long addCombatValue;
        private Duan currentDuan;

        public long getCombatValue() {
            return combatValue;
        }

        public long getAddCombatValue() {
            return addCombatValue;
        }

        public Duan getCurrentDuan() {
            return currentDuan;
        }
    }

    /**
     * Member card balance attached to a notice.
     */
    public static class VipBalancedto implements Serializable {
        /**
         * The balance is held as text, not as a number, so arithmetic on it requires parsing
         * first.
         */
        private String totalBalance;

        public String getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }
    }
}
