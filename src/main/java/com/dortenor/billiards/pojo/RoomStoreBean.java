package com.dortenor.billiards.pojo;

/*
 * 购物中的商城
 * */
public class RoomStoreBean {
}
