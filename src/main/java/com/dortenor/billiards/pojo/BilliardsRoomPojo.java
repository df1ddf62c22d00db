/*
 * Gson-filled hall record used in lists, detail screens and collections. It has two identifiers:
 * id as text, the only field with a setter, so callers can assign it after decoding; and
 * billiardsId as a number. The flags and the minimum payment are public fields with no getters.
 * The other fields are read through getters only.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A billiards hall (merchant). doBusiness 1 open, 2 closed; examine 1 verified; billLevel 0-5
 * stars; dist in kilometres. The public fields are read directly by the adapters; reserve and
 * the tag* flags are "0"/"1" texts.
 */
public class BilliardsRoomPojo implements Serializable, MultiItemEntity {
    /**
     * Text id, kept apart from the numeric billiardsId; setId lets callers overwrite it after
     * decoding.
     */
    private String id;
    private int billiardsId;
    private String billiardsName;
    private String headImage;
    /**
     * Null when the reply has no images.
     */
    private List<ImagePojo> billiardsImages;
    private String position;
    private double positionLatitude;
    private double positionLongitude;
    private String phoneNumber;
    private String businessDate;
    private String created;
    /**
     * Primitive ints read 0 when absent, so a missing doBusiness is neither 1 (open) nor 2
     * (closed).
     */
    private int doBusiness;
    private int examine;
    /**
     * An int, so only whole-star levels can be held.
     */
    private int billLevel;
    private int appraiseCount;
    private double dist;
    private String tag;
    /**
     * Reads 0.0 when the reply omits it.
     */
    public double minimumPaymentD;
    /**
     * These flags are text, so they compare with "1" as strings. They are null when absent.
     */
    public String reserve;
    public String tagReserve;
    public String tagPro;
    public String tagMatch;

    /**
     * Row type 3 (collected hall) in ColletListAdapter.
     */
    @Override
    public int getItemType() {
        // A constant, so every hall takes the same row type.
        return 3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<ImagePojo> getBilliardsImages() {
        return billiardsImages;
    }

    public String getPosition() {
        return position;
    }

    public double getPositionLatitude() {
        return positionLatitude;
    }

    public double getPositionLongitude() {
        return positionLongitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public String getCreated() {
        return created;
    }

    public int getDoBusiness() {
        return doBusiness;
    }

    public int getExamine() {
        return examine;
    }

    public int getBillLevel() {
        return billLevel;
    }

    public int getAppraiseCount() {
        return appraiseCount;
    }

    public double getDist() {
        return dist;
    }

    public String getTag() {
        return tag;
    }
}
