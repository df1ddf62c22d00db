package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A comment on a video or article. isAuthor 0 marks the author; authorFirstReply is a JSON
 * array text of the author's replies.
 */
public class NewsCommentItem implements Serializable {
    private int id;
    private int userId;
    private String userName;
    private String userHeadImage;
    private String duan;
    private String content;
    private String created;
    private int isAuthor;
    private String authorFirstReply;
    private int replyCount;
    private int appreciateCount;

    /**
     * Counts one more reply after the user replied to this comment.
     */
    public void addReplCount() {
        replyCount++;
    }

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

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public String getAuthorFirstReply() {
        return authorFirstReply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getAppreciateCount() {
        return appreciateCount;
    }

    public void setAppreciateCount(int appreciateCount) {
        this.appreciateCount = appreciateCount;
    }
}
