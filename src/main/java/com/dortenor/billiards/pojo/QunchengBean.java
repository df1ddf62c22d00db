package com.dortenor.billiards.pojo;

/*
 * 群和群成员实体类
 * */
public class QunchengBean {
}
