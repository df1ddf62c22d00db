/*
 * Holds one goods category as plain fields with a getter and setter each, plus an isSelect flag.
 * The setters store their arguments without checks, and the timestamps are Strings. Because
 * nothing is initialized, fields that were never set read 0, false or null.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class GoodsType implements Serializable {
    private int id;
    private int billiardsId;
    private String stockTypeName;
    private int typeNumber;
    private int operatorUser;
    private String operatorName;
    private String lashOperName;
    private String updateTime;
    private String created;
    /**
     * orderNum is only stored; nothing here sorts categories by it or checks it for duplicates.
     */
    private int orderNum;
    /**
     * isDelete is an int flag, not a boolean, and any int is accepted.
     */
    private int isDelete;
    /**
     * The only boolean field. It is the one field without the getX/setX accessor pattern used by
     * the others.
     */
    private boolean isSelect;

    /**
     * Follows the boolean bean pattern, isSelect() and setSelect(), so the property name seen
     * through these accessors is select while the field is named isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setTypeNumber(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    public void setOperatorUser(int operatorUser) {
        this.operatorUser = operatorUser;
    }

    public int getOperatorUser() {
        return operatorUser;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setLashOperName(String lashOperName) {
        this.lashOperName = lashOperName;
    }

    public String getLashOperName() {
        return lashOperName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return isDelete;
    }
}
