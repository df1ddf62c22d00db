/*
 * Holds one battle from the user's list: type, hall, times, the two scores and both players as
 * BilliardsUsers. The nested RankingConfigurtion is a smaller rank type than
 * CustomNoticePojo.Duan, with only an icon number and a name. Every field is read-only.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One of the user's battles. userTwo is null while nobody has joined.
 */
public class MyBattleItem implements Serializable {
    private int battleType;
    private String billiardsName;
    private String beginDate;
    private String endDate;
    /**
     * Only user 1's id is kept, so user 2 can be identified only through userTwo, which may be
     * null.
     */
    private int userId1;
    /**
     * Both scores are ints and read 0 when absent, as they do before anyone has joined.
     */
    private int user1Point;
    private int user2Point;
    private BilliardsUsers userOne;
    private BilliardsUsers userTwo;

    public int getBattleType() {
        return battleType;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getUserId1() {
        return userId1;
    }

    public int getUser1Point() {
        return user1Point;
    }

    public int getUser2Point() {
        return user2Point;
    }

    public BilliardsUsers getUserOne() {
        return userOne;
    }

    public BilliardsUsers getUserTwo() {
        return userTwo;
    }

    /**
     * A rank: no picks the icon, currentDuan is its name.
     */
    public static class RankingConfigurtion implements Serializable {
        private int no;
        private String currentDuan;

        public int getNo() {
            return no;
        }

        public String getCurrentDuan() {
            return currentDuan;
        }
    }
}
