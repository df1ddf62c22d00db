package com.dortenor.billiards.pojo;

/*
 * 包房的VO类
 * */
public class RoomInfoPojo {
}
