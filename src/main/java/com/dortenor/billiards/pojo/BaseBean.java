/*
 * Holds a numeric code, defaulting to 0, and a non-null message, defaulting to empty.
 */
package com.dortenor.billiards.pojo;

public class BaseBean {

    public int code = 0;
    public String msg = "";
}
