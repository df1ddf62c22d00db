package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Header row of one search category with its hit count.
 */
public class SearchType implements Serializable, MultiItemEntity {
    private int icon;
    private String text;
    private String count;

    public SearchType(int icon, String text, String count) {
        this.icon = icon;
        this.text = text;
        this.count = count;
    }

    /**
     * Row type 1 (category header) in SearchAdapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getCount() {
        return count;
    }
}
