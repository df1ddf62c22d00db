/*
 * Four distinct int constants naming states; plain ints, not an enum.
 */
package com.dortenor.billiards.pojo;

public class LocateState {
    public static final int INIT = 999;//初始未知状态
    public static final int LOCATING = 111; //定位中
    public static final int SUCCESS = 888; //定位成功
    public static final int FAILED = 666;//定位失败
}
