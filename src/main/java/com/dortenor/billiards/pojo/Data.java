package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Wrapper around one ListData of BetListPojo; data stays null until setData is called.
 */
public class Data implements Serializable {
    ListData<BetListPojo> data;

    public ListData<BetListPojo> getData() {
        return data;
    }

    public void setData(ListData<BetListPojo> data) {
        this.data = data;
    }
}
