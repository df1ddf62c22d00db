/*
 * Carries one content feed entry (author, counters, viewer flags and media addresses) and feeds it
 * to the adapter library's multi-item lists through MultiItemEntity. The adapter reads
 * getItemType, which returns consultationType unchanged, so changing that field changes which row
 * layout the entry is bound to. Every other member is a plain accessor with no validation. Counts
 * are ints that take whatever value is supplied, and the three boolean flags default to false.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Serializable works here without further code because every field is an int, boolean or String.
 * MultiItemEntity adds only the getItemType contract.
 */
public class VideoItem implements Serializable, MultiItemEntity {
    private int id;
    private int userId;
    private String address;
    /**
     * This is also the row type. getItemType hands it over as is, so whatever value arrives here
     * decides the layout the adapter picks for the entry.
     */
    private int consultationType;
    /**
     * playSecond and viewLongtime are ints stored as sent, and no member converts them to other
     * units.
     */
    private int playSecond;
    private String title;
    private String contentInfo;
    private int viewLongtime;
    private int hotValue;
    private String notExamineReason;
    private String duan;
    private String created;
    private int commentCount;
    private String userHeadImage;
    private String userName;
    private int fansTotal;
    private int collectionsTotal;
    /**
     * These are primitive booleans, so an entry whose data never set them reports false for
     * collections, follow and appreciate.
     */
    private boolean collections;
    private boolean follow;
    private boolean appreciate;
    /**
     * Java callers reach this field only through getConverImageAdd and setConverImageAdd. Their
     * spelling differs from the field name, so a search for getCoverImageAdd finds nothing.
     */
    private String coverImageAdd;

    /**
     * recommend and praiseCount are plain ints that start at 0, and no member increments or checks
     * them.
     */
    private int recommend;
    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getConverImageAdd() {
        return coverImageAdd;
    }

    public void setConverImageAdd(String coverImageAdd) {
        this.coverImageAdd = coverImageAdd;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getNotExamineReason() {
        return notExamineReason;
    }

    public void setNotExamineReason(String notExamineReason) {
        this.notExamineReason = notExamineReason;
    }

    public int getPlaySecond() {
        return playSecond;
    }

    public void setPlaySecond(int playSecond) {
        this.playSecond = playSecond;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewLongtime() {
        return viewLongtime;
    }

    public void setViewLongtime(int viewLongtime) {
        this.viewLongtime = viewLongtime;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public String getDuan() {
        return duan;
    }

    public void setDuan(String duan) {
        this.duan = duan;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public void setFansTotal(int fansTotal) {
        this.fansTotal = fansTotal;
    }

    public int getCollectionsTotal() {
        return collectionsTotal;
    }

    public void setCollectionsTotal(int collectionsTotal) {
        this.collectionsTotal = collectionsTotal;
    }

    public boolean isCollections() {
        return collections;
    }

    public void setCollections(boolean collections) {
        this.collections = collections;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isAppreciate() {
        return appreciate;
    }

    public void setAppreciate(boolean appreciate) {
        this.appreciate = appreciate;
    }

    /**
     * The row type of the multi-type lists: the consultationType (0 article, 1 small video, 2 video).
     */
    @Override
    public int getItemType() {
        return consultationType;
    }
}
