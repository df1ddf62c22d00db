package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Wrapper around one ListData of BetListPojo; data stays null until setData is called.
 * T is only a marker for callers that write Data<ListData<BetListPojo>>: the field keeps its
 * concrete type so Gson, given the raw Data.class, still builds a ListData of BetListPojo.
 */
public class Data<T> implements Serializable {
    ListData<BetListPojo> data;

    public ListData<BetListPojo> getData() {
        return data;
    }

    public void setData(ListData<BetListPojo> data) {
        this.data = data;
    }
}
