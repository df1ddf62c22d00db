/*
 * Holds one KO school course: id, title, info text, image and video address. It implements
 * MultiItemEntity with a fixed row type, so courses can share a mixed list with other items.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A course of the KO school.
 */
public class KOListPojo implements Serializable, MultiItemEntity {
    /**
     * An int id, unlike the text id of KOClassPojo, so the two kinds of id cannot be compared
     * directly.
     */
    private int id;
    private String title;
    private String info;
    private String imageAdd;
    private String address;

    /**
     * Row type 6 (collected course) in ColletListAdapter.
     */
    @Override
    public int getItemType() {
        return 6;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getImageAdd() {
        return imageAdd;
    }

    /**
     * The course video.
     */
    public String getAddress() {
        return address;
    }
}
