/*
 * Wraps a list of BetListPojo entries in data, which stays null until setData is called.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class SeasonResultPojo implements Serializable {
    List<BetListPojo>data;

    public List<BetListPojo> getData() {
        return data;
    }

    public void setData(List<BetListPojo> data) {
        this.data = data;
    }
}
