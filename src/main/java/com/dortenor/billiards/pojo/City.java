package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A city of the city picker. The pseudo rows "定位" and "热门" carry the pinyin "0" and "1".
 */
public class City implements Serializable {
    private int id;
    private String name;
    private String pinyin;
    private boolean hot;

    public City(int id, String name, String pinyin) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isHot() {
        return hot;
    }
}
