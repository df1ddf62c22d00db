/*
 * Holds one page of past matches: paging fields from the response and a list of DataList rows.
 * Each getter returns its field and each setter stores its argument, so no paging value is
 * computed or checked against the others or against the list size. DataList is a non-static inner
 * class, so each row is tied to an enclosing MatchHistoryPojo. The boolean page flags use
 * get-style getters, getFirstPage and getLastPage. A field that was never set reads 0, false or
 * null.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 历史赛事
 **/

public class MatchHistoryPojo implements Serializable {

    /**
     * Paging numbers are stored as given. Nothing checks, for example, that startIndex does not
     * exceed endIndex or that currentPageNo lies within totalPageCount.
     */
    private int pageSize;
    private int totalCount;
    private int currentPageNo;
    private int startIndex;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * The next page is named nextPage but the previous page is named previousPageNo; both are
     * plain ints with no link enforced between them.
     */
    private int nextPage;
    private int previousPageNo;
    private int totalPageCount;
    private int endIndex;
    /**
     * null until setDataList is called; an empty page may hold either null or an empty list, so
     * callers should handle both.
     */
    private List<DataList> dataList;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDataList.
     */
    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    public List<DataList> getDataList() {
        return dataList;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    /**
     * The boolean accessors use a get prefix, not is, so the bean property names seen through them
     * are firstPage and lastPage.
     */
    public boolean getFirstPage() {
        return firstPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean getLastPage() {
        return lastPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setPreviousPageNo(int previousPageNo) {
        this.previousPageNo = previousPageNo;
    }

    public int getPreviousPageNo() {
        return previousPageNo;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * A non-static inner class, so a DataList can only be created through a MatchHistoryPojo
     * instance and holds a hidden reference to it. It does not implement Serializable itself, so
     * Java serialization of a MatchHistoryPojo with rows in dataList requires the list elements to
     * be serializable.
     */
    public class DataList {
        private int id;
        private int matchInfoId;
        private int userId;
        private String currentScene;
        private int billiardsId;
        private String billiardsName;
        private String matchName;
        /**
         * totalBonus, signAmount and twoSignAmount are separate doubles; nothing here relates or
         * sums them.
         */
        private double totalBonus;
        /**
         * status and matchStatus are two independent int codes, and no meaning is assigned to
         * their values in this class.
         */
        private int status;
        private double signAmount;
        private double twoSignAmount;
        private String address;
        private int matchStatus;
        private int sceneId;
        private int sceneType;//场次类型
        /**
         * The getter is getInsert rather than isInsert, so the bean property seen is insert.
         */
        private boolean insert;
        /**
         * ranking reads 0 when it was never set, which is indistinguishable from an explicit 0.
         */
        private int ranking;

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMatchInfoId(int matchInfoId) {
            this.matchInfoId = matchInfoId;
        }

        public int getMatchInfoId() {
            return matchInfoId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setCurrentScene(String currentScene) {
            this.currentScene = currentScene;
        }

        public String getCurrentScene() {
            return currentScene;
        }

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getBilliardsId() {
            return billiardsId;
        }

        public void setBilliardsName(String billiardsName) {
            this.billiardsName = billiardsName;
        }

        public String getBilliardsName() {
            return billiardsName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setTotalBonus(double totalBonus) {
            this.totalBonus = totalBonus;
        }

        public double getTotalBonus() {
            return totalBonus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setSignAmount(double signAmount) {
            this.signAmount = signAmount;
        }

        public double getSignAmount() {
            return signAmount;
        }

        public void setTwoSignAmount(double twoSignAmount) {
            this.twoSignAmount = twoSignAmount;
        }

        public double getTwoSignAmount() {
            return twoSignAmount;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public int getSceneId() {
            return sceneId;
        }

        public int getSceneType() {
            return sceneType;
        }

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        public void setInsert(boolean insert) {
            this.insert = insert;
        }

        public boolean getInsert() {
            return insert;
        }

    }
}
