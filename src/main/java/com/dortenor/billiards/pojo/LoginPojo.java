package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Login reply. userInfo is the JSON text of a UserInfo, parsed in a second step; an empty
 * token after a third-party login means the account must register first.
 */
public class LoginPojo implements Serializable {
    private String token;
    private String userInfo;

    public String getToken() {
        return token;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
