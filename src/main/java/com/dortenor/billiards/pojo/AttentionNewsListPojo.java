/*
 * Serializable pair of lists, video items and followed users, each with a getter and a setter.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class AttentionNewsListPojo implements Serializable {

    /**
     * Package-private fields, so same-package code can read or replace them without the accessors.
     */
    List<VideoItem> consultationList;
    List<BilliardsUsers> userFollow;

    public void setUserFollow(List<BilliardsUsers> userFollow) {
        this.userFollow = userFollow;
    }

    public void setConsultationList(List<VideoItem> consultationList) {
        this.consultationList = consultationList;
    }

    public List<BilliardsUsers> getUserFollow() {
        return userFollow;
    }

    public List<VideoItem> getConsultationList() {
        return consultationList;
    }
}
