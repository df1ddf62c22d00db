/*
 * Describes one goods item offered for points at a billiards hall: its type, name, remark and
 * image, the points and cash it requires, whether it is online, a per-person exchange limit, a
 * member level and an exchange type. It is a Serializable holder with one getter and setter per
 * field and no logic, so values come back exactly as set and nothing cross-checks them.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * 积分商品VO类
 */
public class PointsGoods implements Serializable {
    /**
     * id
     */
    private int id;
    /**
     * 台球馆id
     */
    private int billiardsId;
    /**
     * 商品类型
     */
    private int pointGoodsType;
    /**
     * 商品名字
     */
    private String pointGoodsName;
    /**
     * 商品描述
     */
    private String pointGoodsRemark;
    /**
     * 需要球票数
     */
    private double transactionPoint;
    /**
     * 需要付款
     */
    private double payAmount;
    /**
     * 商品图片
     */
    private String pointGoodsImage;
    /**
     * 是否上线
     */
    private int isOnline;
    /**
     * 单人限制次数
     */
    private int goodsNumber;
    /**
     * 会员级别
     */
    private int discountLevel;
    /**
     * 兑换类型
     */
    private int exchangeType;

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

    public int getPointGoodsType() {
        return pointGoodsType;
    }

    public void setPointGoodsType(int pointGoodsType) {
        this.pointGoodsType = pointGoodsType;
    }

    public String getPointGoodsName() {
        return pointGoodsName;
    }

    public void setPointGoodsName(String pointGoodsName) {
        this.pointGoodsName = pointGoodsName;
    }

    public String getPointGoodsRemark() {
        return pointGoodsRemark;
    }

    public void setPointGoodsRemark(String pointGoodsRemark) {
        this.pointGoodsRemark = pointGoodsRemark;
    }

    /**
     * Required points are a double, so fractional values pass through. A cost of 0 can't be told
     * apart from a field never set, because a double field defaults to 0.0.
     */
    public double getTransactionPoint() {
        return transactionPoint;
    }

    public void setTransactionPoint(double transactionPoint) {
        this.transactionPoint = transactionPoint;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPointGoodsImage() {
        return pointGoodsImage;
    }

    public void setPointGoodsImage(String pointGoodsImage) {
        this.pointGoodsImage = pointGoodsImage;
    }

    /**
     * The online state is an int rather than a boolean, and an item that was never set reads 0.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Holds the per-person exchange limit, as the field's comment says. Nothing here counts
     * exchanges or enforces the limit, and an unset value reads 0.
     */
    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getDiscountLevel() {
        return discountLevel;
    }

    public void setDiscountLevel(int discountLevel) {
        this.discountLevel = discountLevel;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }
}
