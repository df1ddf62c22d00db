/*
 * Groups search results into five categories, held as single Strings with plain getters and
 * setters: courses, hall information, services, supplies and news, as the field comments say.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class SearchResultBean  implements Serializable {
    /**
     * 台球课程
     */
    private String cirppleType;
    /**
     * 台球馆信息
     */
    private String indexResultVo;
    /**
     * 台球服务
     */
    private String shopingType;
    /**
     * 台球用品
     */
    private String consultationType;
    /**
     * 台球资讯
     */
    private String billiardsInfoType;


    /**
     * indexResultVo is a String like the other fields, so any structure inside it is not parsed or
     * checked here, and an unset field reads null.
     */
    public String getIndexResultVo() {
        return indexResultVo;
    }

    public void setIndexResultVo(String indexResultVo) {
        this.indexResultVo = indexResultVo;
    }

    public String getCirppleType() {
        return cirppleType;
    }

    public void setCirppleType(String cirppleType) {
        this.cirppleType = cirppleType;
    }

    public String getShopingType() {
        return shopingType;
    }

    public void setShopingType(String shopingType) {
        this.shopingType = shopingType;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getBilliardsInfoType() {
        return billiardsInfoType;
    }

    public void setBilliardsInfoType(String billiardsInfoType) {
        this.billiardsInfoType = billiardsInfoType;
    }


}
