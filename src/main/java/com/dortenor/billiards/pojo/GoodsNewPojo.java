/*
 * Holds one stock item: ids, names, text timestamps, and running counts and amounts for goods in,
 * out, sold and on hand. Each getter returns its field and each setter stores its argument;
 * nothing is derived, so totals such as surplusCount are not checked against the cumulative
 * figures. Most money fields are double, but their setters take an int, so values set through them
 * carry no fraction. salePrice alone has a double setter.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class GoodsNewPojo implements Serializable {
    /**
     * A field that was never set reads 0, 0.0 or null; none are initialized here.
     */
    private int addCount;
    /**
     * The price and average fields are double, but all of their setters except setSalePrice take
     * an int parameter.
     */
    private double averagePurchase;
    private double averageShipment;
    private int billiardsId;
    private String companyName;
    private String created;
    private int cumulativeInCount;
    private double cumulativeInPrice;
    private int cumulativeOutCount;
    private double cumulativeOutPrice;
    private int cumulativeSaleCount;
    private double cumulativeSalePrice;
    private String goodsName;
    private String lashOperName;
    private int limitCount;
    private String pinyin;
    private String headImage;
    private int id;
    /**
     * isDelete is an int flag rather than a boolean, and it is stored without any range check.
     */
    private int isDelete;
    private double salePrice;
    private int stockTypeId;
    private int surplusCount;
    private double surplusPrice;

    private String updateTime;
    private String uuidValue;

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setStockTypeId(int stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public int getStockTypeId() {
        return stockTypeId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setUuidValue(String uuidValue) {
        this.uuidValue = uuidValue;
    }

    public String getUuidValue() {
        return uuidValue;
    }

    public void setLashOperName(String lashOperName) {
        this.lashOperName = lashOperName;
    }

    public String getLashOperName() {
        return lashOperName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Takes an int that Java widens to double, so a value set here is a whole number:
     * setAveragePurchase(12) makes getAveragePurchase() return 12.0. Passing 12.5 would need a
     * cast, which truncates it to 12.
     */
    public void setAveragePurchase(int averagePurchase) {
        this.averagePurchase = averagePurchase;
    }

    public double getAveragePurchase() {
        return averagePurchase;
    }

    /**
     * Uses the same int-to-double widening as setAveragePurchase, so the stored average has no
     * fractional part.
     */
    public void setAverageShipment(int averageShipment) {
        this.averageShipment = averageShipment;
    }

    public double getAverageShipment() {
        return averageShipment;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setCumulativeSaleCount(int cumulativeSaleCount) {
        this.cumulativeSaleCount = cumulativeSaleCount;
    }

    public int getCumulativeSaleCount() {
        return cumulativeSaleCount;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * Widens an int to double, so the cumulative sale price set here is a whole number.
     */
    public void setCumulativeSalePrice(int cumulativeSalePrice) {
        this.cumulativeSalePrice = cumulativeSalePrice;
    }

    public double getCumulativeSalePrice() {
        return cumulativeSalePrice;
    }

    public void setCumulativeOutCount(int cumulativeOutCount) {
        this.cumulativeOutCount = cumulativeOutCount;
    }

    public int getCumulativeOutCount() {
        return cumulativeOutCount;
    }

    /**
     * Widens an int to double, like the other cumulative price setters.
     */
    public void setCumulativeOutPrice(int cumulativeOutPrice) {
        this.cumulativeOutPrice = cumulativeOutPrice;
    }

    public double getCumulativeOutPrice() {
        return cumulativeOutPrice;
    }

    public void setCumulativeInCount(int cumulativeInCount) {
        this.cumulativeInCount = cumulativeInCount;
    }

    public int getCumulativeInCount() {
        return cumulativeInCount;
    }

    /**
     * Widens an int to double, so fractional purchase totals cannot be set through this method.
     */
    public void setCumulativeInPrice(int cumulativeInPrice) {
        this.cumulativeInPrice = cumulativeInPrice;
    }

    public double getCumulativeInPrice() {
        return cumulativeInPrice;
    }

    /**
     * The only price setter that takes a double, so a sale price such as 9.5 keeps its fraction.
     */
    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * Widens an int to double, so the surplus price is stored as a whole number.
     */
    public void setSurplusPrice(int surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public double getSurplusPrice() {
        return surplusPrice;
    }
}
