/*
 * Holds one player's match statistics, plus a nested season summary of placings and sign-up money.
 * No method computes anything: each getter returns a field and each setter stores its argument.
 * Several fields can be reached through two getters, such as getTotalScene and getAllScene, and
 * defeat has two setters, so both names of a pair see the same value. Fields have no initializers,
 * so a field that was never set reads 0, 0.0 or null. The three opponent figures are kept as
 * String, while the other figures are long or double.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * @Description 比赛信息
 **/

public class GameDataPojo implements Serializable {

    /**
     * Counts and times here are long and rates are double; a count that was never set reads 0, the
     * same as a real zero.
     */
    private long aggre;
    private long competitionAvgTime;
    /**
     * Stays null until setBilliardsCompetitionCashTotal is called, so a caller must check it
     * before calling the nested getters.
     */
    private BilliardsCompetitionCashTotal billiardsCompetitionCashTotal;
    private long defeat;
    private long defent;
    private double gradeRate;
    private long sceneAvgTime;
    private long seasonId;
    private long totalCompetition;
    private long totalOpponent;
    private long totalScene;
    private long totalUndefeat;
    private long totalWinScene;
    private long undefeat;
    private double vrt;
    private double winning;
    private long longTime;
    private long mutualPerson;//  交手次数
    /**
     * Unlike the numeric fields above, these three opponent figures are String, so they are passed
     * on as text and never parsed here.
     */
    private String opponentAvgTimeNew;//每局场均时间
    private String opponentWinningNew;//胜率
    private String opponentFailAvgTimeNew;//每负场均时间


    public long getCompetitionAvgTime() {
        return competitionAvgTime;
    }

    public void setCompetitionAvgTime(long competitionAvgTime) {
        this.competitionAvgTime = competitionAvgTime;
    }

    public BilliardsCompetitionCashTotal getBilliardsCompetitionCashTotal() {
        return billiardsCompetitionCashTotal;
    }

    public void setBilliardsCompetitionCashTotal(BilliardsCompetitionCashTotal billiardsCompetitionCashTotal) {
        this.billiardsCompetitionCashTotal = billiardsCompetitionCashTotal;
    }


    /**
     * getAllScene returns this same totalScene field, so the two getters always agree.
     */
    public long getTotalScene() {
        return totalScene;
    }

    public long getSceneAvgTime() {
        return sceneAvgTime;
    }

    public long getTotalCompetition() {
        return totalCompetition;
    }

    public long getTotalWinScene() {
        return totalWinScene;
    }

    public long getTotalOpponent() {
        return totalOpponent;
    }

    /**
     * getAllDefeat also returns defeat, and both setDefeat and setTotalDefeat write to it, so the
     * last of the two calls decides the value.
     */
    public long getDefeat() {
        return defeat;
    }

    public void setDefeat(long defeat) {
        this.defeat = defeat;
    }

    /**
     * totalUndefeat and undefeat are separate fields: getTotalUndefeat and getAllUndefeat read
     * totalUndefeat, while getUndefeat reads undefeat.
     */
    public long getTotalUndefeat() {
        return totalUndefeat;
    }

    public long getUndefeat() {
        return undefeat;
    }

    public void setUndefeat(long undefeat) {
        this.undefeat = undefeat;
    }

    public long getMutualPerson() {
        return mutualPerson;
    }

    public void setMutualPerson(long mutualPerson) {
        this.mutualPerson = mutualPerson;
    }

    public String getOpponentAvgTimeNew() {
        return opponentAvgTimeNew;
    }

    public void setOpponentAvgTimeNew(String opponentAvgTimeNew) {
        this.opponentAvgTimeNew = opponentAvgTimeNew;
    }

    public String getOpponentWinningNew() {
        return opponentWinningNew;
    }

    public void setOpponentWinningNew(String opponentWinningNew) {
        this.opponentWinningNew = opponentWinningNew;
    }

    public String getOpponentFailAvgTimeNew() {
        return opponentFailAvgTimeNew;
    }

    public void setOpponentFailAvgTimeNew(String opponentFailAvgTimeNew) {
        this.opponentFailAvgTimeNew = opponentFailAvgTimeNew;
    }

    public void setWinning(double winning) {
        this.winning = winning;
    }

    public void setTotalScene(long totalScene) {
        this.totalScene = totalScene;
    }


    public void setVrt(double vrt) {
        this.vrt = vrt;
    }

    public void setAggre(long aggre) {
        this.aggre = aggre;
    }

    public void setDefent(long defent) {
        this.defent = defent;
    }

    public void setGradeRate(double gradeRate) {
        this.gradeRate = gradeRate;
    }

    public void setSceneAvgTime(long sceneAvgTime) {
        this.sceneAvgTime = sceneAvgTime;
    }

    public void setTotalCompetition(long totalCompetition) {
        this.totalCompetition = totalCompetition;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public void setTotalWinScene(long totalWinScene) {
        this.totalWinScene = totalWinScene;
    }

    public void setTotalOpponent(long totalOpponent) {
        this.totalOpponent = totalOpponent;
    }


    /**
     * Writes the same defeat field as setDefeat rather than a separate total. For example,
     * setDefeat(3) followed by setTotalDefeat(5) leaves both getDefeat() and getAllDefeat() at 5.
     */
    public void setTotalDefeat(long defeat) {
        this.defeat = defeat;
    }

    /**
     * The parameter is named undefeat but its value goes into totalUndefeat; undefeat itself is
     * changed only through setUndefeat.
     */
    public void setTotalUndefeat(long undefeat) {
        this.totalUndefeat = undefeat;
    }

    public long getLongTime() {
        return longTime;
    }

    public void setLongTime(long longTime) {
        this.longTime = longTime;
    }

    public double getWinning() {
        return winning;
    }

    /**
     * Returns totalScene, the same value as getTotalScene.
     */
    public long getAllScene() {
        return totalScene;
    }


    public double getVrt() {
        return vrt;
    }

    public long getAggre() {
        return aggre;
    }

    public long getDefent() {
        return defent;
    }

    public double getGradeRate() {
        return gradeRate;
    }

    /**
     * Returns sceneAvgTime, the same value as getSceneAvgTime.
     */
    public long getSceneTime() {
        return sceneAvgTime;
    }

    /**
     * getAllCompetition, getAllWinScene and getAllOpponent return the same fields as
     * getTotalCompetition, getTotalWinScene and getTotalOpponent.
     */
    public long getAllCompetition() {
        return totalCompetition;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public long getAllWinScene() {
        return totalWinScene;
    }

    public long getAllOpponent() {
        return totalOpponent;
    }

    /**
     * Returns defeat, which is also what getDefeat returns; no separate total-defeat field exists.
     */
    public long getAllDefeat() {
        return defeat;
    }

    public long getAllUndefeat() {
        return totalUndefeat;
    }

    /**
     * A static nested class, so it can be created without a GameDataPojo. It implements
     * Serializable so it can be serialized along with its owner.
     */
    public static class BilliardsCompetitionCashTotal implements Serializable {

        /**
         * id is long, but userId and seasonId are int here, while the outer seasonId is long. An
         * outer season id above Integer.MAX_VALUE, 2147483647, therefore has no matching value in
         * this class.
         */
        private long id;
        private int bonus;
        private int championCount;
        private int runnerUpCount;
        private int seasonId;
        private String seasonName;
        private int secondCount;
        /**
         * signPrice is the only double in this class; bonus is an int.
         */
        private double signPrice;
        private int signScene;
        private int top16;
        private int top4;
        private int top8;
        private int userId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }

        public int getChampionCount() {
            return championCount;
        }

        public void setChampionCount(int championCount) {
            this.championCount = championCount;
        }

        public int getRunnerUpCount() {
            return runnerUpCount;
        }

        public void setRunnerUpCount(int runnerUpCount) {
            this.runnerUpCount = runnerUpCount;
        }

        public int getSecondCount() {
            return secondCount;
        }

        public void setSecondCount(int secondCount) {
            this.secondCount = secondCount;
        }

        public int getTop4() {
            return top4;
        }

        public void setTop4(int top4) {
            this.top4 = top4;
        }

        public int getTop8() {
            return top8;
        }

        public void setTop8(int top8) {
            this.top8 = top8;
        }

        public int getTop16() {
            return top16;
        }

        public void setTop16(int top16) {
            this.top16 = top16;
        }

        public int getSignScene() {
            return signScene;
        }

        public void setSignScene(int signScene) {
            this.signScene = signScene;
        }

        public double getSignPrice() {
            return signPrice;
        }

        public void setSignPrice(double signPrice) {
            this.signPrice = signPrice;
        }

        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }
    }
}
