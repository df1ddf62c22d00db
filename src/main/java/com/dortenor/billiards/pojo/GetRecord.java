/*
 * Holds one goods-collection record as plain fields with a getter and setter for each. Nothing is
 * computed or checked: every setter stores its argument as given. Ids and code fields are int,
 * transactionPoint is double, and the created time is kept as a String.
 */
package com.dortenor.billiards.pojo;

/**
 * @Description 商品领取 领取记录实体
 **/

public class GetRecord {
    /**
     * Fields have no initializers, so an id or code that was never set reads 0 and a text field
     * reads null.
     */
    private int id;
    private int billiardsId;
    private int userId;
    private String userName;
    private String userHeadImage;
    private String goodsName;
    /**
     * getChannel and transactionType are int codes stored without any range check; this class
     * gives no meaning to particular values.
     */
    private int getChannel;
    private double transactionPoint;
    /**
     * created is text rather than a date type, so any parsing or ordering by time happens outside
     * this class.
     */
    private String created;
    private int transactionType;
    private String userPhone;
    private String goodsRemark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The getter is named getGetChannel because the field itself is named getChannel.
     */
    public int getGetChannel() {
        return getChannel;
    }

    public void setGetChannel(int getChannel) {
        this.getChannel = getChannel;
    }

    public double getTransactionPoint() {
        return transactionPoint;
    }

    public void setTransactionPoint(double transactionPoint) {
        this.transactionPoint = transactionPoint;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
}
