/*
 * Plain user bean with a getter and a setter for every field. It can be filled by Gson or built by
 * hand through the setters. The phone number is kept as text, and the rank object may be absent.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A user as embedded in fans, comments, goods and battles. Same fields as
 * ContestantBean.BilliardsUsers plus userRealName; the rank object is CustomNoticePojo.Duan,
 * which carries currentDuan.
 */
public class BilliardsUsers implements Serializable {
    /**
     * Reads 0 when the reply omits it.
     */
    private int id;
    private String userName;
    private String userRealName;
    private String loginName;
    private String wxId;
    /**
     * Text here, while BizContent sends phoneNum as a Long.
     */
    private String phoneNum;
    private String headImage;
    private String created;
    /**
     * May be null; callers check before reading currentDuan.
     */
    private CustomNoticePojo.Duan rankingConfigurtion;
    /**
     * A primitive int, so a missing status reads 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public CustomNoticePojo.Duan getRankingConfigurtion() {
        return rankingConfigurtion;
    }

    public void setRankingConfigurtion(CustomNoticePojo.Duan rankingConfigurtion) {
        this.rankingConfigurtion = rankingConfigurtion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
