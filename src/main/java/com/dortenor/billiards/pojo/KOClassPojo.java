package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A course category of the KO school: name (cType) and icon address.
 */
public class KOClassPojo implements Serializable {
    private String id;
    private String cType;
    private String address;

    public String getId() {
        return id;
    }

    public String getcType() {
        return cType;
    }

    public String getAddress() {
        return address;
    }
}
