/*
 * Holds one match record as plain mutable state: each field is private and reached only through
 * its own getter and setter pair, with no validation, derivation or rule linking one field to
 * another. Numeric fields start at 0 and text fields at null until a setter runs, so a reader
 * cannot tell an unset int from a stored 0. Because the class implements Serializable without
 * declaring a serialVersionUID, the default one computed from the class's structure applies, so
 * adding, removing or retyping a field changes it and data written under the old shape no longer
 * reads back.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Every field type here is a primitive or String, both serializable, so instances serialize with
 * no extra handling; adding a field whose type is not serializable would make writing an instance
 * throw NotSerializableException.
 */
public class MatchItem implements Serializable {

    private String id;
    /**
     * dist is the only floating-point field, so it keeps fractions such as 1.25 and reads 0.0
     * until set.
     */
    private double dist;
    private String matchName;
    private int matchStatus;
    private String project;
    /**
     * signUp and twoSignUp are independent ints; no setter checks either against
     * partakePersonLimit or against each other.
     */
    private int signUp;
    private int status;
    private int tableNums;
    private int totalBonus;
    /**
     * beginDate, created and endDate are Strings, so nothing here parses them or checks that
     * beginDate comes before endDate; ordering them as dates requires conversion by the caller.
     */
    private String beginDate;
    private String billiardsContent;
    private int billiardsId;
    private String billiardsName;
    private String created;
    private String endDate;
    private String headImageAdd;
    private String address;
    private String letBallRemark;
    private String remark;
    private int partakePersonLimit;
    private int twoSignUp;

    /**
     * matchType, projectType and modelType are ints stored apart from the String project; each
     * setter writes only its own field, so changing one never updates another.
     */
    private int matchType;
    private int projectType;
    private int modelType;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getDist() {
        return dist;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTableNums() {
        return tableNums;
    }

    public void setTableNums(int tableNums) {
        this.tableNums = tableNums;
    }

    public int getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(int totalBonus) {
        this.totalBonus = totalBonus;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBilliardsContent() {
        return billiardsContent;
    }

    public void setBilliardsContent(String billiardsContent) {
        this.billiardsContent = billiardsContent;
    }

    public int getBilliardsId() {
        return billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        this.billiardsId = billiardsId;
    }

    public String getBilliardsName() {
        return billiardsName;
    }

    public void setBilliardsName(String billiardsName) {
        this.billiardsName = billiardsName;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHeadImageAdd() {
        return headImageAdd;
    }

    public void setHeadImageAdd(String headImageAdd) {
        this.headImageAdd = headImageAdd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLetBallRemark() {
        return letBallRemark;
    }

    public void setLetBallRemark(String letBallRemark) {
        this.letBallRemark = letBallRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPartakePersonLimit() {
        return partakePersonLimit;
    }

    public void setPartakePersonLimit(int partakePersonLimit) {
        this.partakePersonLimit = partakePersonLimit;
    }

    public int getTwoSignUp() {
        return twoSignUp;
    }

    public void setTwoSignUp(int twoSignUp) {
        this.twoSignUp = twoSignUp;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }
}
