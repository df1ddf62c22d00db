/*
 * Describes one drink item (name, unit, price, date, type, image path, counts and id) and orders
 * items by wineType, highest first, through compareTo. toString prints every field except
 * saveCount.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class WinePojo implements Serializable, Comparable<WinePojo> {
    private String wineName;//名称
    private String wineUnit;//单位
    /**
     * Boxed Double, so it is null until set. Unboxing the result of getWinePrice() into a double
     * in that state throws NullPointerException.
     */
    private Double winePrice;//单价
    private String created;//日期
    private int wineType;//名称类型 -->排序
    private String ImagePath;//图片Path

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    public int getSaveCount() {
        return saveCount;
    }

    /**
     * count and saveCount are independent ints. No member keeps them related or bounds either one.
     */
    private int count;//抱存数量
    private int id;//酒水Id

    private int saveCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getWineName() {
        return wineName;
    }

    public void setWineName(String wineName) {
        this.wineName = wineName;
    }

    public String getWineUnit() {
        return wineUnit;
    }

    public void setWineUnit(String wineUnit) {
        this.wineUnit = wineUnit;
    }

    public Double getWinePrice() {
        return winePrice;
    }

    public void setWinePrice(Double winePrice) {
        this.winePrice = winePrice;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getWineType() {
        return wineType;
    }

    public void setWineType(int wineType) {
        this.wineType = wineType;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    /**
     * Returns 1 when this wineType is smaller, so larger types sort first: 3 against 1 gives -1,
     * placing 3 before 1. Equal types give 0, so a stable sort such as Collections.sort keeps
     * their incoming order. A null argument throws NullPointerException when o.wineType is read.
     */
    @Override
    public int compareTo(WinePojo o) {
        if (this.wineType<o.wineType){
            return 1;
        }else if (this.wineType==o.wineType){
            return 0;
        }else {
            return -1;
        }
    }

    @Override
    public String toString() {
        return "WinePojo{" +
                "wineName='" + wineName + '\'' +
                ", wineUnit='" + wineUnit + '\'' +
                ", winePrice=" + winePrice +
                ", created='" + created + '\'' +
                ", wineType=" + wineType +
                ", ImagePath='" + ImagePath + '\'' +
                ", count=" + count +
                ", id=" + id +
                '}';
    }
}
