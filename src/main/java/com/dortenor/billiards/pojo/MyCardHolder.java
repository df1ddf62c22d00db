/*
 * Models a nested structure: the outer object holds one BilliardsInfo and one CardDetail, and
 * BilliardsInfo in turn holds a BilliardsUsers reference and a list of BilliardsImages. All three
 * nested classes are non-static inner classes, so each instance is tied to an enclosing
 * MyCardHolder and is created through one, as holder.new CardDetail(). None of these classes
 * computes anything; every field is set and read through its own accessor pair. Serializing an
 * inner instance also writes its hidden reference to the enclosing holder, which works here
 * because MyCardHolder is Serializable.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class MyCardHolder implements Serializable {

    /**
     * Both references start null; getBilliardsInfo and getCardDetail return null until their
     * setters run, so callers reaching into nested fields need to check first.
     */
    private BilliardsInfo billiardsInfo;
    private CardDetail cardDetail;

    public void setBilliardsInfo(BilliardsInfo billiardsInfo) {
        this.billiardsInfo = billiardsInfo;
    }

    public BilliardsInfo getBilliardsInfo() {return billiardsInfo;}

    public void setCardDetail(CardDetail cardDetail) {this.cardDetail = cardDetail;}

    public CardDetail getCardDetail() {return cardDetail;}

    /**
     * Non-static, so each image keeps a hidden reference to the MyCardHolder it was created
     * through; that holder is written along with it during serialization.
     */
    public class BilliardsImages implements Serializable {

        private int id;
        private int billiardsId;
        /**
         * imageType is a bare int with no range check; address is a free String stored as given.
         */
        private int imageType;
        private String address;

        public void setId(int id){this.id=id;}
        public int getId(){return id;}

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getBilliardsId() {
            return billiardsId;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }
        public int getImageType() {return imageType;}

        public void setAddress(String address) {this.address = address;}
        public String getAddress() {return address;}
    }

    /**
     * Serializing a BilliardsInfo also walks billiardsUsers and every element of billiardsImages,
     * so each of those objects must be serializable as well or writing fails with
     * NotSerializableException.
     */
    public class BilliardsInfo implements Serializable {

        private int doBusiness;
        /**
         * distance is an int, so a fractional value such as 2.7 has to be rounded or truncated
         * before it can be passed to setDistance.
         */
        private int distance;
        private int appraiseCount;
        private int reserve;
        private String created;
        /**
         * start and limit are plain ints with no check between them; CardDetail has its own
         * separate start and limit, and setting one pair never changes the other.
         */
        private int start;
        private int limit;
        private String phoneNumber;
        private String traffic;
        private BilliardsUsers billiardsUsers;
        private int cityId;
        private String headImage;
        private int billLevel;
        private String position;
        private int examine;
        private String businessDate;
        /**
         * positionLongitude and positionLatitude are separate doubles, and position is a separate
         * String; none of the three is derived from the others, so updating the coordinates leaves
         * position unchanged.
         */
        private double positionLongitude;
        private int billiardsId;
        private String policy;
        private int minimumPayment;
        private double positionLatitude;
        private String billiardsName;
        private List<BilliardsImages> billiardsImages;

        public void setBilliardsId(int billiardsId) {
            this.billiardsId = billiardsId;
        }

        public int getBilliardsId() {
            return billiardsId;
        }


        public void setPositionLongitude(double positionLongitude) {
            this.positionLongitude = positionLongitude;
        }

        public double getPositionLongitude() {
            return positionLongitude;
        }

        public void setPositionLatitude(double positionLatitude) {
            this.positionLatitude = positionLatitude;
        }

        public double getPositionLatitude() {
            return positionLatitude;
        }

        public void setBilliardsName(String billiardsName) {
            this.billiardsName = billiardsName;
        }

        public String getBilliardsName() {
            return billiardsName;
        }


        public void setBillLevel(int billLevel){
            this.billLevel=billLevel;
        }
        public int getBillLevel(){
            return billLevel;
        }

        public void setTraffic(String traffic){
            this.traffic=traffic;
        }
        public String getTraffic(){
            return traffic;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }
        public String getPolicy() {
            return policy;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }
        public String getBusinessDate() {
            return businessDate;
        }


        public void setPosition(String position) {this.position = position;}

        public String getPosition() {return position;}

        public void setReserve(int reserve) {this.reserve = reserve;}

        public int getReserve() {return reserve;}

        public void setCityId(int cityId) {
            this.cityId = cityId;}
        public int getCityId() {return cityId;}

        public void setPhoneNumber(String phoneNumber) {this.phoneNumber = phoneNumber;}
        public String getPhoneNumber() {return phoneNumber;}

        public void setCreated(String created) {this.created = created;}
        public String getCreated() {return created;}

        public void setExamine(int examine) {this.examine = examine;}
        public int getExamine() {return examine;}

        public void setMinimumPayment(int minimumPayment) {this.minimumPayment = minimumPayment;}
        public int getMinimumPayment() {return minimumPayment;}

        public void setHeadImage(String headImage) {this.headImage = headImage;}
        public String getHeadImage() {return headImage;}

        public void setStart(int start) {this.start = start;}
        public int getStart() {return start;}

        public void setLimit(int limit) {this.limit = limit;}
        public int getLimit() {return limit;}

        /**
         * The list is stored by reference exactly as passed, so changes made to that list after
         * setBilliardsImages show through getBilliardsImages, and passing null makes the getter
         * return null.
         */
        public void setBilliardsImages(List<BilliardsImages> billiardsImages) {this.billiardsImages = billiardsImages;}
        public List<BilliardsImages> getBilliardsImages() {return billiardsImages;}

        public void setBilliardsUsers(BilliardsUsers billiardsUsers) {this.billiardsUsers = billiardsUsers;}
        public BilliardsUsers getBilliardsUsers() {return billiardsUsers;}

        public void setAppraiseCount(int appraiseCount) {this.appraiseCount = appraiseCount;}
        public int getAppraiseCount() {return appraiseCount;}

        public void setDistance(int distance) {this.distance = distance;}
        public int getDistance() {return distance;}

        public void setDoBusiness(int doBusiness) {this.doBusiness = doBusiness;}
        public int getDoBusiness() {return doBusiness;}
    }

    /**
     * Like the other nested classes, CardDetail is non-static and needs an enclosing MyCardHolder
     * to be created.
     */
    public class CardDetail implements Serializable {

        private String usageNeeds;
        private String created;
        private int start;
        private int limit;
        private String effectiveDate;
        private String mobileNo;
        private String merchantService;
        /**
         * merchantNo is an int here, while MemberChargeBean stores merchantNo as a String, so
         * moving a value between the two needs conversion, and a value outside int range cannot be
         * held here.
         */
        private int merchantNo;
        private String privilegeDescription;
        private String operatorName;
        /**
         * created, effectiveDate and updated are Strings, so nothing here parses them or orders
         * them.
         */
        private String updated;
        /**
         * operatorId and operatorName are set independently, so updating one does not update the
         * other.
         */
        private int operatorId;

        public void setStart(int start){this.start=start;}
        public int getStart(){return start;}

        public void setLimit(int limit){this.limit=limit;}
        public int getLimit(){return limit;}

        public void setMerchantNo(int merchantNo){this.merchantNo = merchantNo;}
        public int getMerchantNo(){return merchantNo;}

        public void setUsageNeeds(String usageNeeds) {
            this.usageNeeds = usageNeeds;
        }

        public String getUsageNeeds() {
            return usageNeeds;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
        public String getMobileNo() {return mobileNo;}

        public void setMerchantService(String merchantService) {
            this.merchantService = merchantService;
        }
        public String getMerchantService() {return merchantService;}

        public void setPrivilegeDescription(String privilegeDescription) {
            this.privilegeDescription = privilegeDescription;
        }
        public String getPrivilegeDescription() {return privilegeDescription;}

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {return updated;}

        public void setOperatorName(String operatorName) {this.operatorName = operatorName;}
        public String getOperatorName() {return operatorName;}

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }
        public int getOperatorId() {return operatorId;}
    }
}
