/*
 * Holds one leaderboard row: avatar image, war zone, rank position, user name, a score kept as
 * text, a long combat value and a ranking configuration object typed from MyBattleItem, all with
 * plain accessors.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class RankItem implements Serializable {
    private String headImage;

    private String warZone;

    private int rank;

    private String userName;

    private String currentSore;
    /**
     * combat is a long while the score in currentSore is a String, so sorting or comparing scores
     * by number needs a parse first. rank is stored as given, not computed from either value.
     */
    private long combat;
    private  MyBattleItem.RankingConfigurtion rankingConfigurtion;

    public long getCombat() {
        return combat;
    }

    public void setCombat(long combat) {
        this.combat = combat;
    }

    public MyBattleItem.RankingConfigurtion getRankingConfigurtion() {
        return rankingConfigurtion;
    }

    public void setRankingConfigurtion(MyBattleItem.RankingConfigurtion rankingConfigurtion) {
        this.rankingConfigurtion = rankingConfigurtion;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getWarZone() {
        return warZone;
    }

    public void setWarZone(String warZone) {
        this.warZone = warZone;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrentSore() {
        return currentSore;
    }

    public void setCurrentSore(String currentSore) {
        this.currentSore = currentSore;
    }
}
