/*
 * Holds one reply to a comment: the replier's id, name, head image and rank text, plus the reply
 * text and its time. appreciateCount is the only field with a setter, so it alone can be changed
 * on an existing object.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A reply to a comment. isAuthor 0 marks the author.
 */
public class NewsReplyItem implements Serializable {
    private int id;
    private int userId;
    private String userName;
    private String userHeadImage;
    private String duan;
    private String replyContent;
    private String created;
    /**
     * 0 marks the author and is also the int default, so a reply missing this field reads as
     * written by the author.
     */
    private int isAuthor;
    private int appreciateCount;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public String getDuan() {
        return duan;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getCreated() {
        return created;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getAppreciateCount() {
        return appreciateCount;
    }

    public void setAppreciateCount(int appreciateCount) {
        this.appreciateCount = appreciateCount;
    }
}
