/*
 * Holds the data behind a user's profile and card: identity, personal details, verification and
 * credit, the release, fan, follow and praise counts, and rank. Rank appears in two forms: as the
 * texts currentDuan and hisDuan, and as CustomNoticePojo.Duan objects that add an icon number, a
 * points threshold and the user's points. Game totals come as a nested GameData. Every field is
 * read-only, unset objects read as null and unset numbers as 0.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A user's profile and card data. sex 0 male; authentication 0 not verified; warZone is a JSON
 * text of the region; rankingConfigurtion is the current rank, hisRankingConfigurtion the
 * highest.
 */
public class MinePojo implements Serializable {
    private int id;
    private String userName;
    private String headImage;
    /**
     * Only 0 is named. An unset field also reads 0, so a missing value shows as male.
     */
    private int sex;
    private String birthday;
    private String phoneNum;
    private String declaration;
    /**
     * Has to be parsed before its parts can be read, and is null when unset.
     */
    private String warZone;
    /**
     * 0 is also the default, so a missing value reads as not verified.
     */
    private int authentication;
    private int creditScore;
    /**
     * A long, unlike the int counters that follow, and in line with the long combat values in
     * UserRank.
     */
    private long combatEffectiveness;
    private int releaseTotal;
    private int fansTotal;
    private int followTotal;
    private int praiseTotal;
    /**
     * Rank names as text, held separately from the Duan objects below.
     */
    private String currentDuan;
    private String hisDuan;
    private CustomNoticePojo.Duan rankingConfigurtion;
    private CustomNoticePojo.Duan hisRankingConfigurtion;
    /**
     * Nested game totals, null when unset.
     */
    private GameData billiardsTotalReturnBaseDto;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getDeclaration() {
        return declaration;
    }

    public String getWarZone() {
        return warZone;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public long getCombatEffectiveness() {
        return combatEffectiveness;
    }

    public int getReleaseTotal() {
        return releaseTotal;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public String getCurrentDuan() {
        return currentDuan;
    }

    public String getHisDuan() {
        return hisDuan;
    }

    public CustomNoticePojo.Duan getRankingConfigurtion() {
        return rankingConfigurtion;
    }

    public CustomNoticePojo.Duan getHisRankingConfigurtion() {
        return hisRankingConfigurtion;
    }

    public GameData getBilliardsTotalReturnBaseDto() {
        return billiardsTotalReturnBaseDto;
    }
}
