package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply (page shape of the protocol). The adapters also wrap a plain list in one
 * to hand it on to SmallVideoActivity.
 */
public class ListData<T> implements Serializable {
    private int pageSize;
    private int totalCount;
    private int currentPageNo;
    private int totalPageCount;
    private int startIndex;
    private int endIndex;
    private int nextPage;
    private int previousPageNo;
    private boolean firstPage;
    private boolean lastPage;
    private List<T> dataList;

    public ListData(List<T> dataList) {
        this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
