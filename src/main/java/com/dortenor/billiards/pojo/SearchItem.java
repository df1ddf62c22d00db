package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One search hit. objType 0 course, 1 hall, 2 match, 4 goods, 5 news.
 */
public class SearchItem implements Serializable, MultiItemEntity {
    private String id;
    private int objType;
    private String subject;
    private String content;

    /**
     * Row type 2 (hit) in SearchAdapter.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getId() {
        return id;
    }

    public int getObjType() {
        return objType;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }
}
