/*
 * Holds a result made of a success flag, an error code and message, a count and a list of case
 * entries, and each entry can carry one nested project record. Data moves only through plain
 * fields: callers fill a HospitalCaseBean, its list of DataBean entries and each entry's
 * ProjectBean through setters, then read them back through getters that return exactly what was
 * last stored. No method checks, converts or derives a value, so any rule linking two fields, such
 * as count against the list length, is kept by the code that fills them. The three classes share
 * no state beyond the references one stores in another, and no call order is required.
 */
package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Top-level holder with only the implicit no-argument constructor, so a new instance starts with
 * status false and count 0, and errorCode, errorMessage and data stay null until their setters
 * run.
 */
public class HospitalCaseBean {

    /**
     * Boolean success flag read through isStatus. It is distinct from DataBean.status, which is an
     * int, so the two cannot be compared or copied without an explicit conversion.
     */
    private boolean status;
    private String errorCode;
    private String errorMessage;
    /**
     * Set on its own: nothing here computes it from the list, so a count of 20 with a list of 5
     * entries is stored as given. Readers who need the number of entries actually held must use
     * the list's size.
     */
    private int count;
    /**
     * Holds the caller's list by reference. Null means no list was set, and readers must tell that
     * apart from an empty list.
     */
    private List<DataBean> data;

    /**
     * Uses the is prefix because the field is a primitive boolean, so JavaBeans introspection
     * reports the property as status.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Changes only the flag and leaves errorCode and errorMessage as they were. A caller that sets
     * status to true after a failure must clear those itself, or readers will still see the old
     * error.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * errorCode and errorMessage are separate Strings. Nothing here requires either of them to be
     * set when status is false.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing entries through the result
     * changes the list this bean holds. The result is null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list without copying or checking it. Later changes the caller makes to that
     * list show through getData, and passing null clears it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an entry holds no reference to an enclosing HospitalCaseBean and can
     * be built on its own as new HospitalCaseBean.DataBean(). It does not override equals or
     * hashCode, so two entries with the same id are different objects unless they are the same
     * reference, and a list can hold both.
     */
    public static class DataBean {

        /**
         * Numeric fields are primitives, so an unset id, status, hospitalId or counter reads as 0
         * and an unset mark or price reads as 0.0. A stored 0 cannot be told apart from a value
         * that was never set.
         */
        private int id;
        private String pictures;
        /**
         * Fields typed Object accept a value of any type or null. A reader must check the runtime
         * type with instanceof before casting, because a cast to the wrong type throws
         * ClassCastException.
         */
        private Object pictureDate;
        private String operationDate;
        private int status;
        private double price;
        private String designerId;
        private String designerName;
        private int hospitalId;
        private String hospitalName;
        private String userId;
        /**
         * overAllMark, serviceMark, operationMark and doctorMark are stored separately, and
         * overAllMark is not computed from the other three. Setting serviceMark to 4.5 leaves
         * overAllMark unchanged.
         */
        private double overAllMark;
        private Object doctorId;
        private String doctorName;
        private double serviceMark;
        private double operationMark;
        private double doctorMark;
        /**
         * lastCommentDate and lasetCommentDate, further down, are two separate String fields with
         * their own accessors. Writing one never updates the other, so code must read the one its
         * data source filled.
         */
        private String lastCommentDate;
        private Object lastRecordId;
        /**
         * recordCount, views, praiseCount, commentCount and floorCount are plain int counters with
         * no increment logic here. Each changes only when its setter is called, and nothing stops
         * a negative value.
         */
        private int recordCount;
        private int views;
        private int praiseCount;
        /**
         * The field is named getPoint, so its accessors are getGetPoint and setGetPoint, and bean
         * introspection reports a property called getPoint.
         */
        private Object getPoint;
        private int commentCount;
        /**
         * Dates in this class are held as Strings or Objects and are never parsed here. Any
         * ordering of them depends on the format the caller supplies: a String comparison matches
         * time order only if that format sorts that way.
         */
        private String createDate;
        private String modifiedDate;
        private Object pcLastModifiedUserId;
        private String pcLastModifiedUserName;
        private Object pcLastModifiedDate;
        private String title;
        private String content;
        private int catalogId;
        private String name;
        private String catalogName;
        private String tab;
        private Object goodsId;
        private int floorCount;
        /**
         * Typed Object and kept apart from the lastRecord fields. Nothing here links caseRecords
         * to recordCount, lastRecordId or lastRecordContent.
         */
        private Object caseRecords;
        /**
         * The only typed link from an entry to a ProjectBean. It is null until setProject runs, so
         * readers must null-check it before calling any project getter.
         */
        private ProjectBean project;
        private String userName;
        private String userRealName;
        private String userImgUrl;
        private String userGender;
        /**
         * lastRecordDtate, lastRecordContent and lastRecordPictures each have their own setter.
         * Updating one leaves the others at their earlier values.
         */
        private String lastRecordDtate;
        private String lasetCommentDate;
        private String lastRecordContent;
        /**
         * Primitive boolean, so an entry reads as false until setIsFollowed(true) is called. It
         * has no null state to mean unknown.
         */
        private boolean isFollowed;
        /**
         * userProvince, userCity and userArea are Objects rather than Strings, so a reader must
         * check each one's type before treating it as text.
         */
        private Object userProvince;
        private Object userCity;
        private Object userArea;
        private String lastRecordPictures;

        /**
         * Returns the stored ProjectBean reference itself, so changes made through it show up in
         * this entry.
         */
        public ProjectBean getProject() {
            return project;
        }

        /**
         * Stores the given reference without copying it. The same ProjectBean can therefore be
         * shared by several entries, and an edit made through one entry is seen by all of them.
         */
        public void setProject(ProjectBean project) {
            this.project = project;
        }

        /**
         * Returns lastRecordDtate, which is null until its setter runs. Because the accessors use
         * the name as it stands, bean introspection reports a property called lastRecordDtate.
         */
        public String getLastRecordDtate() {
            return lastRecordDtate;
        }

        public void setLastRecordDtate(String lastRecordDtate) {
            this.lastRecordDtate = lastRecordDtate;
        }

        public String getLasetCommentDate() {
            return lasetCommentDate;
        }

        public void setLasetCommentDate(String lasetCommentDate) {
            this.lasetCommentDate = lasetCommentDate;
        }

        public String getLastRecordContent() {
            return lastRecordContent;
        }

        public void setLastRecordContent(String lastRecordContent) {
            this.lastRecordContent = lastRecordContent;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public void setUserImgUrl(String userImgUrl) {
            this.userImgUrl = userImgUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getUserGender() {
            return userGender;
        }

        public void setUserGender(String userGender) {
            this.userGender = userGender;
        }

        /**
         * Returns caseRecords as a plain Object. Its concrete type is not fixed here, so callers
         * must check it before casting.
         */
        public Object getCaseRecords() {
            return caseRecords;
        }

        public void setCaseRecords(Object caseRecords) {
            this.caseRecords = caseRecords;
        }

        /**
         * Named isIsFollowed because the field itself begins with is. Introspection strips one is
         * prefix and reports the property as isFollowed.
         */
        public boolean isIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(boolean isFollowed) {
            this.isFollowed = isFollowed;
        }

        public Object getUserProvince() {
            return userProvince;
        }

        public void setUserProvince(Object userProvince) {
            this.userProvince = userProvince;
        }

        public Object getUserCity() {
            return userCity;
        }

        public void setUserCity(Object userCity) {
            this.userCity = userCity;
        }

        public Object getUserArea() {
            return userArea;
        }

        public void setUserArea(Object userArea) {
            this.userArea = userArea;
        }

        public String getLastRecordPictures() {
            return lastRecordPictures;
        }

        public void setLastRecordPictures(String lastRecordPictures) {
            this.lastRecordPictures = lastRecordPictures;
        }

        /**
         * id is an int here but an Object in ProjectBean. An entry id and a project id cannot be
         * compared until the project value has been checked and converted.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        /**
         * pictures is a single String, stored and returned as given. lastRecordPictures is a
         * separate field that setPictures does not touch.
         */
        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public Object getPictureDate() {
            return pictureDate;
        }

        public void setPictureDate(Object pictureDate) {
            this.pictureDate = pictureDate;
        }

        public String getOperationDate() {
            return operationDate;
        }

        public void setOperationDate(String operationDate) {
            this.operationDate = operationDate;
        }

        /**
         * Returns the entry's int status, which is independent of the outer bean's boolean status.
         * No code here maps one to the other or limits which ints are stored.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * This price is a double held apart from ProjectBean's price and priceSale, and setting
         * one does not change the others. An entry and its project can therefore show different
         * prices.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getDesignerId() {
            return designerId;
        }

        public void setDesignerId(String designerId) {
            this.designerId = designerId;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public void setOverAllMark(double overAllMark) {
            this.overAllMark = overAllMark;
        }

        /**
         * Returns whatever object was stored, possibly null. doctorName is a separate String, so a
         * non-null doctorName does not mean doctorId is set.
         */
        public Object getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Object doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public double getServiceMark() {
            return serviceMark;
        }

        public void setServiceMark(double serviceMark) {
            this.serviceMark = serviceMark;
        }

        public double getOperationMark() {
            return operationMark;
        }

        public void setOperationMark(double operationMark) {
            this.operationMark = operationMark;
        }

        public double getDoctorMark() {
            return doctorMark;
        }

        public void setDoctorMark(double doctorMark) {
            this.doctorMark = doctorMark;
        }

        public String getLastCommentDate() {
            return lastCommentDate;
        }

        public void setLastCommentDate(String lastCommentDate) {
            this.lastCommentDate = lastCommentDate;
        }

        public Object getLastRecordId() {
            return lastRecordId;
        }

        public void setLastRecordId(Object lastRecordId) {
            this.lastRecordId = lastRecordId;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public Object getGetPoint() {
            return getPoint;
        }

        public void setGetPoint(Object getPoint) {
            this.getPoint = getPoint;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * createDate is a String in this class but an Object in ProjectBean, so code that copies
         * it between the two must convert it explicitly.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(String modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        /**
         * pcLastModifiedUserId and pcLastModifiedDate are Objects, while pcLastModifiedUserName is
         * a String. The three are set independently, and no setter fills in the others.
         */
        public Object getPcLastModifiedUserId() {
            return pcLastModifiedUserId;
        }

        public void setPcLastModifiedUserId(Object pcLastModifiedUserId) {
            this.pcLastModifiedUserId = pcLastModifiedUserId;
        }

        public String getPcLastModifiedUserName() {
            return pcLastModifiedUserName;
        }

        public void setPcLastModifiedUserName(String pcLastModifiedUserName) {
            this.pcLastModifiedUserName = pcLastModifiedUserName;
        }

        public Object getPcLastModifiedDate() {
            return pcLastModifiedDate;
        }

        public void setPcLastModifiedDate(Object pcLastModifiedDate) {
            this.pcLastModifiedDate = pcLastModifiedDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }



        /**
         * goodsId is an Object and is not tied to the nested project's goodsCode or id. Setting
         * the project leaves goodsId as it was.
         */
        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public int getFloorCount() {
            return floorCount;
        }

        public void setFloorCount(int floorCount) {
            this.floorCount = floorCount;
        }



        /**
         * Static nested class, reachable as HospitalCaseBean.DataBean.ProjectBean. An instance
         * keeps no link back to the DataBean that holds it, so one project may be attached to
         * several entries or to none. It has only the implicit constructor, so every Object and
         * String field starts null and every double starts at 0.0.
         */
        public static class ProjectBean {

            /**
             * Most fields here are typed Object, including id and createDate, so any type may be
             * stored. Readers should cast only after an instanceof check.
             */
            private Object id;
            private String code;
            private String supplierCode;
            private Object goodsType;
            private String serviceMan;
            /**
             * farePercent, price, priceSale, moneyAdd and limitAmount are primitive doubles that
             * default to 0.0. No method here combines them, so a sale price is never derived from
             * price and moneyAdd.
             */
            private double farePercent;
            private Object serviceManName;
            private String name;
            private Object pinYin;
            private String goodsAlias;
            private String goodsTag;
            private Object shopCode;
            private String goodsCode;
            private String columnCode;
            private String catalogCode;
            private Object publishDate;
            private Object state;
            private String cmtTypeCode;
            /**
             * imgMainUrl and the five numbered imgAssUrl fields are independent slots that nothing
             * fills in order. imgAssUrl3 may be set while imgAssUrl1 is still null.
             */
            private String imgMainUrl;
            private String imgAssUrl1;
            private String imgAssUrl2;
            private String imgAssUrl3;
            private String imgAssUrl4;
            private String imgAssUrl5;
            private String videoAssUrl1;
            private String videoDetailUrl;
            private double price;
            private double priceSale;
            /**
             * onlinePrice is an Object rather than a double, so, unlike price, it can be null.
             * Readers must check its type before using it as a number.
             */
            private Object onlinePrice;
            private double moneyAdd;
            private Object isMall;
            private String prictureCode;
            private String richText;
            private String productionAddress;
            private String unitName;
            private Object itemType;
            private String deptCode;
            private Object approvalNumber;
            private Object jiType;
            private Object manufacturer;
            private String describe;
            private Object approveState;
            private String createUserCode;
            private Object createDate;
            private String checkUserCode;
            private Object checkDate;
            /**
             * These is-prefixed fields are Objects, not booleans, so each may hold null or a value
             * of any type. Their accessors are named getIsPublic and so on, and each reader
             * decides how to interpret the stored value.
             */
            private Object isPublic;
            private Object isReturn;
            private Object isEnable;
            private Object isMany;
            private Object isLimit;
            private Object hospital;
            private Object doctor;
            private double limitAmount;
            private Object appointmentCount;
            private Object createBy;
            /**
             * goodsPropertyList, goodsUnitList and goodsBranchList are separate from
             * goodsProperties and goodsUnits. Each field has its own setter, and writing one
             * leaves the others unchanged.
             */
            private Object goodsPropertyList;
            private Object goodsUnitList;
            private Object goodsBranchList;
            private Object goodsUnits;
            private Object goodsProperties;
            private Object supplierName;
            private Object serviceName;
            private Object sales;
            private Object limits;
            private Object dueTime;
            private Object catalogName;

            /**
             * Returns an Object, while DataBean.getCatalogName returns a String. The entry's and
             * the project's catalog names are stored separately and are not kept in step.
             */
            public Object getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(Object catalogName) {
                this.catalogName = catalogName;
            }

            public Object getHospital() {
                return hospital;
            }

            public void setHospital(Object hospital) {
                this.hospital = hospital;
            }

            public Object getDoctor() {
                return doctor;
            }

            public void setDoctor(Object doctor) {
                this.doctor = doctor;
            }

            public Object getGoodsUnits() {
                return goodsUnits;
            }

            public void setGoodsUnits(Object goodsUnits) {
                this.goodsUnits = goodsUnits;
            }

            public Object getGoodsProperties() {
                return goodsProperties;
            }

            public void setGoodsProperties(Object goodsProperties) {
                this.goodsProperties = goodsProperties;
            }

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
                this.supplierName = supplierName;
            }

            public Object getServiceName() {
                return serviceName;
            }

            public void setServiceName(Object serviceName) {
                this.serviceName = serviceName;
            }

            public Object getSales() {
                return sales;
            }

            public void setSales(Object sales) {
                this.sales = sales;
            }

            public Object getLimits() {
                return limits;
            }

            public void setLimits(Object limits) {
                this.limits = limits;
            }

            public Object getDueTime() {
                return dueTime;
            }

            public void setDueTime(Object dueTime) {
                this.dueTime = dueTime;
            }

            /**
             * Returns the stored Object id, which is null until setId runs. Unlike DataBean.getId,
             * it can therefore signal that no id is present.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public Object getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(Object goodsType) {
                this.goodsType = goodsType;
            }

            /**
             * serviceMan is a String, while serviceManName and serviceName are Objects. The three
             * are set independently.
             */
            public String getServiceMan() {
                return serviceMan;
            }

            public void setServiceMan(String serviceMan) {
                this.serviceMan = serviceMan;
            }

            public double getFarePercent() {
                return farePercent;
            }

            public void setFarePercent(double farePercent) {
                this.farePercent = farePercent;
            }

            public Object getServiceManName() {
                return serviceManName;
            }

            public void setServiceManName(Object serviceManName) {
                this.serviceManName = serviceManName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getPinYin() {
                return pinYin;
            }

            public void setPinYin(Object pinYin) {
                this.pinYin = pinYin;
            }

            public String getGoodsAlias() {
                return goodsAlias;
            }

            public void setGoodsAlias(String goodsAlias) {
                this.goodsAlias = goodsAlias;
            }

            public String getGoodsTag() {
                return goodsTag;
            }

            public void setGoodsTag(String goodsTag) {
                this.goodsTag = goodsTag;
            }

            public Object getShopCode() {
                return shopCode;
            }

            public void setShopCode(Object shopCode) {
                this.shopCode = shopCode;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getColumnCode() {
                return columnCode;
            }

            public void setColumnCode(String columnCode) {
                this.columnCode = columnCode;
            }

            public String getCatalogCode() {
                return catalogCode;
            }

            public void setCatalogCode(String catalogCode) {
                this.catalogCode = catalogCode;
            }

            public Object getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(Object publishDate) {
                this.publishDate = publishDate;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public String getCmtTypeCode() {
                return cmtTypeCode;
            }

            public void setCmtTypeCode(String cmtTypeCode) {
                this.cmtTypeCode = cmtTypeCode;
            }

            public String getImgMainUrl() {
                return imgMainUrl;
            }

            public void setImgMainUrl(String imgMainUrl) {
                this.imgMainUrl = imgMainUrl;
            }

            public String getImgAssUrl1() {
                return imgAssUrl1;
            }

            public void setImgAssUrl1(String imgAssUrl1) {
                this.imgAssUrl1 = imgAssUrl1;
            }

            public String getImgAssUrl2() {
                return imgAssUrl2;
            }

            public void setImgAssUrl2(String imgAssUrl2) {
                this.imgAssUrl2 = imgAssUrl2;
            }

            public String getImgAssUrl3() {
                return imgAssUrl3;
            }

            public void setImgAssUrl3(String imgAssUrl3) {
                this.imgAssUrl3 = imgAssUrl3;
            }

            public String getImgAssUrl4() {
                return imgAssUrl4;
            }

            public void setImgAssUrl4(String imgAssUrl4) {
                this.imgAssUrl4 = imgAssUrl4;
            }

            public String getImgAssUrl5() {
                return imgAssUrl5;
            }

            public void setImgAssUrl5(String imgAssUrl5) {
                this.imgAssUrl5 = imgAssUrl5;
            }

            public String getVideoAssUrl1() {
                return videoAssUrl1;
            }

            public void setVideoAssUrl1(String videoAssUrl1) {
                this.videoAssUrl1 = videoAssUrl1;
            }

            public String getVideoDetailUrl() {
                return videoDetailUrl;
            }

            public void setVideoDetailUrl(String videoDetailUrl) {
                this.videoDetailUrl = videoDetailUrl;
            }

            /**
             * Returns only price. priceSale, onlinePrice and moneyAdd are read through their own
             * getters and play no part here.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPriceSale() {
                return priceSale;
            }

            public void setPriceSale(double priceSale) {
                this.priceSale = priceSale;
            }

            public Object getOnlinePrice() {
                return onlinePrice;
            }

            public void setOnlinePrice(Object onlinePrice) {
                this.onlinePrice = onlinePrice;
            }

            public double getMoneyAdd() {
                return moneyAdd;
            }

            public void setMoneyAdd(double moneyAdd) {
                this.moneyAdd = moneyAdd;
            }

            public Object getIsMall() {
                return isMall;
            }

            public void setIsMall(Object isMall) {
                this.isMall = isMall;
            }

            /**
             * Returns prictureCode, a String that is independent of the image URL fields.
             */
            public String getPrictureCode() {
                return prictureCode;
            }

            public void setPrictureCode(String prictureCode) {
                this.prictureCode = prictureCode;
            }

            public String getRichText() {
                return richText;
            }

            public void setRichText(String richText) {
                this.richText = richText;
            }

            public String getProductionAddress() {
                return productionAddress;
            }

            public void setProductionAddress(String productionAddress) {
                this.productionAddress = productionAddress;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public Object getItemType() {
                return itemType;
            }

            public void setItemType(Object itemType) {
                this.itemType = itemType;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public void setDeptCode(String deptCode) {
                this.deptCode = deptCode;
            }

            public Object getApprovalNumber() {
                return approvalNumber;
            }

            public void setApprovalNumber(Object approvalNumber) {
                this.approvalNumber = approvalNumber;
            }

            public Object getJiType() {
                return jiType;
            }

            public void setJiType(Object jiType) {
                this.jiType = jiType;
            }

            public Object getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(Object manufacturer) {
                this.manufacturer = manufacturer;
            }

            /**
             * describe and richText are separate Strings, and setting one leaves the other
             * unchanged.
             */
            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public Object getApproveState() {
                return approveState;
            }

            public void setApproveState(Object approveState) {
                this.approveState = approveState;
            }

            public String getCreateUserCode() {
                return createUserCode;
            }

            public void setCreateUserCode(String createUserCode) {
                this.createUserCode = createUserCode;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public String getCheckUserCode() {
                return checkUserCode;
            }

            public void setCheckUserCode(String checkUserCode) {
                this.checkUserCode = checkUserCode;
            }

            public Object getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(Object checkDate) {
                this.checkDate = checkDate;
            }

            public Object getIsPublic() {
                return isPublic;
            }

            public void setIsPublic(Object isPublic) {
                this.isPublic = isPublic;
            }

            public Object getIsReturn() {
                return isReturn;
            }

            public void setIsReturn(Object isReturn) {
                this.isReturn = isReturn;
            }

            public Object getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(Object isEnable) {
                this.isEnable = isEnable;
            }

            public Object getIsMany() {
                return isMany;
            }

            public void setIsMany(Object isMany) {
                this.isMany = isMany;
            }

            public Object getIsLimit() {
                return isLimit;
            }

            public void setIsLimit(Object isLimit) {
                this.isLimit = isLimit;
            }

            /**
             * limitAmount defaults to 0.0, so a limit of 0.0 cannot be told apart from one never
             * set. isLimit is a separate Object and is not checked here.
             */
            public double getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(double limitAmount) {
                this.limitAmount = limitAmount;
            }

            public Object getAppointmentCount() {
                return appointmentCount;
            }

            public void setAppointmentCount(Object appointmentCount) {
                this.appointmentCount = appointmentCount;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getGoodsPropertyList() {
                return goodsPropertyList;
            }

            public void setGoodsPropertyList(Object goodsPropertyList) {
                this.goodsPropertyList = goodsPropertyList;
            }

            /**
             * Returns the stored reference without copying it. If the stored value is a mutable
             * collection, changes made through it affect this project.
             */
            public Object getGoodsUnitList() {
                return goodsUnitList;
            }

            public void setGoodsUnitList(Object goodsUnitList) {
                this.goodsUnitList = goodsUnitList;
            }

            public Object getGoodsBranchList() {
                return goodsBranchList;
            }

            public void setGoodsBranchList(Object goodsBranchList) {
                this.goodsBranchList = goodsBranchList;
            }
        }
    }
}
