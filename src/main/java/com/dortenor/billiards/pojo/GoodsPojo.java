/*
 * Carries one second-hand goods listing: seller, images, prices, status codes, position and social
 * counts. Through MultiItemEntity it reports a fixed row type, so it can sit in a mixed list
 * beside other item types. The praise, want and message counts are the only fields with setters,
 * so only they can be changed on an existing object. Everything else, including the collect and
 * praise flags, keeps the values the object was built with. Unset objects read as null and unset
 * numbers as 0.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Second-hand goods. id and userId are texts (callers parse them and compare with the user id
 * as text). examine 1 passed, 2 refused, 3 pending; isOnlineStatus 1 on sale, 0 taken down;
 * secondMallType 1 means no bargaining.
 */
public class GoodsPojo implements Serializable, MultiItemEntity {
    /**
     * Both ids are text, so comparing them with another string needs equals, not ==.
     */
    private String id;
    private String userId;
    private String userName;
    private String userHeadImage;
    /**
     * The seller as a nested object, next to the flat userName and userHeadImage fields.
     */
    private BilliardsUsers billiardsUsers;
    private String goodsName;
    /**
     * The main image; some lists hold it as "[url]", which callers strip.
     */
    private String goodsImages;
    /**
     * The full image list, alongside the single goodsImages. It is null rather than empty when
     * unset, so guard it before iterating.
     */
    private List<ImagePojo> billiardsSecondMallImagesList;
    private String remark;
    /**
     * Prices are doubles, so sums and equality checks are subject to floating-point rounding.
     */
    private double price;
    private double originalPrice;
    private int typeId;
    private int transactionType;
    private int secondMallType;
    /**
     * An int that defaults to 0 when unset, which matches none of the three named review states.
     */
    private int examine;
    private int isOnlineStatus;
    /**
     * Both coordinates default to 0.0, a real point, so a missing position cannot be detected from
     * these values alone.
     */
    private double positionLatitude;
    private double positionLongitude;
    private String created;
    private int praiseCount;
    private int wantCount;
    private int messageCount;
    /**
     * These flags have no setters. They keep their built values even after praiseCount is changed
     * through its setter.
     */
    private boolean collect;
    private boolean praise;

    /**
     * Row type 5 (collected goods) in ColletListAdapter.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public BilliardsUsers getBilliardsUsers() {
        return billiardsUsers;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public List<ImagePojo> getBilliardsSecondMallImagesList() {
        return billiardsSecondMallImagesList;
    }

    public String getRemark() {
        return remark;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public int getSecondMallType() {
        return secondMallType;
    }

    public int getExamine() {
        return examine;
    }

    public int getIsOnlineStatus() {
        return isOnlineStatus;
    }

    public double getPositionLatitude() {
        return positionLatitude;
    }

    public double getPositionLongitude() {
        return positionLongitude;
    }

    public String getCreated() {
        return created;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getWantCount() {
        return wantCount;
    }

    public void setWantCount(int wantCount) {
        this.wantCount = wantCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isPraise() {
        return praise;
    }
}
