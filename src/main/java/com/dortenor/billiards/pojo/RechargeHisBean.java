/*
 * Carries one page of recharge history: paging fields that describe the page's position and size,
 * and a list of DataList records that RechangeAdapter and RecordAdapter bind into rows. Every
 * paging value is stored as given and none is computed from another, so whoever fills the object
 * must keep them consistent.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class RechargeHisBean implements Serializable {
    /**
     * Setting totalCount to 45 and pageSize to 10 leaves totalPageCount at whatever was last set,
     * or 0 if it was never set, because no setter derives it.
     */
    private int pageSize;
    private int totalCount;
    private int currentPageNo;
    private List<DataList> dataList;
    private int endIndex;
    /**
     * firstPage and lastPage are booleans read through get-prefixed getters, while nextPage beside
     * them is an int.
     */
    private boolean lastPage;
    private int startIndex;
    private int nextPage;
    private boolean firstPage;
    private int previousPageNo;
    private int totalPageCount;

    public void setPageSize(int pageSize){
        this.pageSize=pageSize;
    }
    public int getPageSize(){
        return pageSize;
    }
    public void setTotalCount(int totalCount){
        this.totalCount=totalCount;
    }
    public int getTotalCount(){
        return totalCount;
    }
    public void setCurrentPageNo(int currentPageNo){
        this.currentPageNo=currentPageNo;
    }
    public int getCurrentPageNo(){
        return currentPageNo;
    }
    public void setDataList(List<DataList> dataList){
        this.dataList=dataList;
    }
    public List<DataList> getDataList(){
        return dataList;
    }
    public void setEndIndex(int endIndex){
        this.endIndex=endIndex;
    }
    public int getEndIndex(){
        return endIndex;
    }
    public void setLastPage(boolean lastPage){
        this.lastPage=lastPage;
    }
    public boolean getLastPage(){
        return lastPage;
    }
    public void setStartIndex(int startIndex){
        this.startIndex=startIndex;
    }
    public int getStartIndex(){
        return startIndex;
    }
    public void setNextPage(int nextPage){
        this.nextPage=nextPage;
    }
    public int getNextPage(){
        return nextPage;
    }
    public void setFirstPage(boolean firstPage){
        this.firstPage=firstPage;
    }
    public boolean getFirstPage(){
        return firstPage;
    }
    public void setPreviousPageNo(int previousPageNo){
        this.previousPageNo=previousPageNo;
    }
    public int getPreviousPageNo(){
        return previousPageNo;
    }
    public void setTotalPageCount(int totalPageCount){
        this.totalPageCount=totalPageCount;
    }
    public int getTotalPageCount(){
        return totalPageCount;
    }

    /**
     * One recharge or spending record. Amounts and balances are Strings, so they are shown as
     * given and any arithmetic on them needs parsing.
     */
    public class DataList{
        private int merchantNo;
        private String operatorName;
        private String amount;
        private String giveAmount;
        private int rechargeType;
        private int userId;
        private int memberNo;
        /**
         * This field is read and written only through getRechargeAmount and setRechargeAmount.
         * Both adapters show it after the balance label.
         */
        private String totalBalance;
        private int operatorId;
        private String created;
        /**
         * RechangeAdapter splits this on a comma into its two displayed amounts; RecordAdapter
         * does not read it.
         */
        private String remark;
        private String paymentNo;
        /**
         * start and limit are per-record ints, separate from the page-level startIndex and
         * pageSize fields above.
         */
        private int start;
        private int limit;
        private int rechargeNo;
        private String updated;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGiveAmount() {
            return giveAmount;
        }

        public void setGiveAmount(String giveAmount) {
            this.giveAmount = giveAmount;
        }

        /**
         * Returns totalBalance, since there is no field named rechargeAmount.
         */
        public String getRechargeAmount(){
            return totalBalance;
        }
        public void setRechargeAmount(String totalBalance){
            this.totalBalance=totalBalance;
        }

        public void setStart(int start){
            this.start=start;
        }
        public int getStart(){
            return start;
        }
        public void setLimit(int limit){
            this.limit=limit;
        }
        public int getLimit(){
            return limit;
        }
        public void setMerchantNo(int merchantNo){
            this.merchantNo=merchantNo;
        }
        public int getMerchantNo(){
            return merchantNo;
        }
        public void setOperatorName(String operatorName){
            this.operatorName=operatorName;
        }
        public String getOperatorName(){
            return operatorName;
        }
        public void setAmount(String amount){
            this.amount=amount;
        }
        /**
         * RecordAdapter shows this value with a minus sign in front, so "30" is shown as "-30".
         */
        public String getAmount(){
            return amount;
        }
        public void setRechargeType(int rechargeType){
            this.rechargeType=rechargeType;
        }
        public int getRechargeType(){
            return rechargeType;
        }
        public void setUserId(int userId){
            this.userId=userId;
        }
        public int getUserId(){
            return userId;
        }
        public void setMemberNo(int memberNo){
            this.memberNo=memberNo;
        }
        public int getMemberNo(){
            return memberNo;
        }
        public void setOperatorId(int operatorId){
            this.operatorId=operatorId;
        }
        public int getOperatorId(){
            return operatorId;
        }
        public void setCreated(String created){
            this.created=created;
        }
        public String getCreated(){
            return created;
        }
        public void setPaymentNo(String paymentNo){
            this.paymentNo=paymentNo;
        }
        public String getPaymentNo(){
            return paymentNo;
        }
        public void setRechargeNo(int rechargeNo){
            this.rechargeNo=rechargeNo;
        }
        public int getRechargeNo(){
            return rechargeNo;
        }
        public void setUpdated(String updated){
            this.updated=updated;
        }
        /**
         * Both adapters show this updated time, not created, as the row's time.
         */
        public String getUpdated(){
            return updated;
        }
    }
}
