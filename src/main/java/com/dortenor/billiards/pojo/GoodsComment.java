/*
 * Holds one comment on second-hand goods: the commenting user as a nested BilliardsUsers, plus the
 * comment text and its date, both as text. Every field is read-only.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A comment left on second-hand goods.
 */
public class GoodsComment implements Serializable {
    private BilliardsUsers billiardsUsers;
    private String commentContent;
    private String commentDate;

    public BilliardsUsers getBilliardsUsers() {
        return billiardsUsers;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }
}
