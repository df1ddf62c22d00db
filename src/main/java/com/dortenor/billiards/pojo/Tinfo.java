package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * The IM team of a hall.
 */
public class Tinfo implements Serializable {
    private String tid;

    public String getTid() {
        return tid;
    }
}
