/*
 * Request content for gateway calls: a bag of optional fields that each model fills for its own
 * call, plus nested value types for paging, app order payment, wine lines and images. Boxed types
 * (Integer, Long, Double, Boolean) keep a never-set field null, while the primitive-argument
 * setters box whatever they store. Three fields have two setters that convert to one stored form:
 * bizId to Integer, billiardsId to String, id to Long. buildPageQueryDto fixes the page size at
 * ten.
 */
package com.dortenor.billiards.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Content of a gateway call. Gson leaves out every field that was not set, so a request carries
 * only what its model filled in.
 */
public class BizContent {

    /**
     * This is the only field that starts non-null: it is an empty list instead of null, so it goes
     * out even when nothing was added.
     */
    public List<saleIma> billiardsSecondMallImagesList = new ArrayList<>();
    public String birthday;
    public String blliardsName;
    public String cityName;
    public String declaration;
    public String goodsImages;
    public String goodsName;
    public String headimages;
    public String idCard;
    public String idCardBack;
    public String idCardHand;
    public String idCardPositive;
    public String imagesPath;
    public String industry;
    public String matchId;
    public String memberNo;
    public String memberType;
    /**
     * Prices are Double, not double, so an unset price stays null instead of turning into 0.0.
     */
    public Double originalPrice;
    public String phoneNumber;
    public Double price;
    public String remark;
    public String sceneId;
    /**
     * Integer for the same reason: an unset type must not become 0.
     */
    public Integer secondMallType;
    public String serviceType;
    public String sex;
    public String system;
    public Integer transactionType;
    public String userRealName;
    public String versionId;
    public String warZone;

    /**
     * The private fields below have setters but no getters in this class, so their values are read
     * only when the object is serialized.
     */
    private String address;
    private Integer billiardsGood;
    private BilliardsMakeAppOrderInfo billiardsMakeAppOrderInfo;
    private Integer bizId;
    private Integer bizType;
    private Integer cabinetId;
    private String channel;
    private Integer collectionsType;
    private Long copId;
    private String deviceId;
    private Boolean fix;
    private String headImage;
    private List<saleIma> imgageList;
    private Integer isOnline;
    private String keyword;
    private Double latitude;
    private String loginName;
    private Double longitude;
    private Integer matchInfoId;
    private Long mergeOrderId;
    private String mobile;
    private String openId;
    private Long opponentUserId;
    private Integer orderType;
    private PageQueryDto pageQueryDto;
    private Map<String, Object> params;
    private Integer payType;
    private Integer payUserId;
    private Long phoneNum;
    private Double positionLatitude;
    private Double positionLongitude;
    private Integer queryType;
    private String realName;
    private Integer refOrderId;
    private String season;
    private String smsCode;
    private Integer toyRuleId;
    private Integer type;
    private Integer typeId;
    private Integer userId;
    private String userMobile;
    private String userName;
    private String wxId;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The argument is a primitive that is stored boxed, so once a value is set, no setter can put
     * the field back to null.
     */
    public void setBilliardsGood(int billiardsGood) {
        this.billiardsGood = billiardsGood;
    }

    public void setBilliardsMakeAppOrderInfo(BilliardsMakeAppOrderInfo billiardsMakeAppOrderInfo) {
        this.billiardsMakeAppOrderInfo = billiardsMakeAppOrderInfo;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    /**
     * Integer.valueOf throws NumberFormatException on null, non-numeric text or values beyond int
     * range. For example "12" stores 12, while "12a" throws.
     */
    public void setBizId(String bizId) {
        this.bizId = Integer.valueOf(bizId);
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCabinetId(int cabinetId) {
        this.cabinetId = cabinetId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollectionsType(int collectionsType) {
        this.collectionsType = collectionsType;
    }

    public void setCopId(long copId) {
        this.copId = copId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Boolean, so an unset flag stays absent instead of reading false.
     */
    public void setFix(boolean fix) {
        this.fix = fix;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up in this
     * request.
     */
    public void setImgageList(List<saleIma> imgageList) {
        this.imgageList = imgageList;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMatchInfoId(int matchInfoId) {
        this.matchInfoId = matchInfoId;
    }

    /**
     * mergeOrderId is Long while refOrderId is Integer; each matches its own setter's argument
     * type.
     */
    public void setMergeOrderId(long mergeOrderId) {
        this.mergeOrderId = mergeOrderId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpponentUserId(long opponentUserId) {
        this.opponentUserId = opponentUserId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageQueryDto(PageQueryDto pageQueryDto) {
        this.pageQueryDto = pageQueryDto;
    }

    /**
     * The map is stored as given, and Gson writes a Map as a nested JSON object keyed by its
     * entries.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayUserId(int payUserId) {
        this.payUserId = payUserId;
    }

    /**
     * phoneNum is held as a Long because an 11-digit number exceeds int's maximum of 2147483647.
     */
    public void setPhoneNum(long phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPositionLatitude(double positionLatitude) {
        this.positionLatitude = positionLatitude;
    }

    public void setPositionLongitude(double positionLongitude) {
        this.positionLongitude = positionLongitude;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefOrderId(int refOrderId) {
        this.refOrderId = refOrderId;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setToyRuleId(int toyRuleId) {
        this.toyRuleId = toyRuleId;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * Stored as text whichever overload is used.
     */
    private String billiardsId;

    public void setBilliardsId(String billiardsId) {
        this.billiardsId = billiardsId;
    }

    public void setBilliardsId(int billiardsId) {
        // The int overload converts to text, so 42 becomes "42" and both setters yield the same
        // JSON string.
        this.billiardsId = String.valueOf(billiardsId);
    }

    /**
     * The int is widened, so 7 stores 7L, the same value the long overload would store.
     */
    public void setId(int id) {
        this.id = (long) id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Long, so that both id overloads fit, and null until one of them is called.
     */
    private Long id;
    private Integer point;
    private List<BilliardsWines> billiardsWines;

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Each BilliardsWines entry pairs an id with a count.
     */
    public void setBilliardsWines(List<BilliardsWines> billiardsWines) {
        this.billiardsWines = billiardsWines;
    }

    /**
     * Pages are counted from 0, as the lists ask for them, ten rows a page.
     */
    public void buildPageQueryDto(int pageNo) {
        // Replaces any earlier pageQueryDto. For example buildPageQueryDto(2) asks for rows 20 to
        // 29.
        this.pageQueryDto = new PageQueryDto(pageNo, 10);
    }

    /**
     * Has no getters: it exists to be serialized as a nested object holding pageNo and pageSize.
     */
    public static class PageQueryDto {
        private int pageNo;
        private int pageSize;

        public PageQueryDto(int pageNo, int pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }

    /**
     * Payment details nested inside the request. Boxed fields leave unset parts null.
     */
    public static class BilliardsMakeAppOrderInfo {
        private Integer appOrderId;
        private Integer payChannel;
        private Integer payType;
        private Integer userId;

        public void setAppOrderId(int appOrderId) {
            this.appOrderId = appOrderId;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Both fields are primitives set in the constructor, so every entry carries an id and a count.
     */
    public static class BilliardsWines {
        private int id;
        private int count;

        public BilliardsWines(int id, int count) {
            this.id = id;
            this.count = count;
        }
    }

    /**
     * Element type of both billiardsSecondMallImagesList and imgageList; each entry holds one
     * address.
     */
    public static class saleIma {
        public String address;
    }
}
