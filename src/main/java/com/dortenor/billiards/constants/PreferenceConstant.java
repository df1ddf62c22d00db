/*
 * Changing any string here makes values already stored under the old key unreachable by that name.
 */
package com.dortenor.billiards.constants;

/**
 * Keys of the values kept in SPUtils.
 */
public class PreferenceConstant {

    public static final String TOKEN = "token";
    public static final String USER_INFO = "userInfo";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String IDCARDNUM = "idCardNum";
}
