package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * The logged-in user as sent inside LoginPojo.userInfo: id, name, head image, phone, and the
 * IM account and token.
 */
public class UserInfo implements Serializable {
    private int id;
    private String userName;
    private String headImage;
    private String phoneNum;
    private String accid;
    private String imToken;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAccid() {
        return accid;
    }

    public String getImToken() {
        return imToken;
    }
}
