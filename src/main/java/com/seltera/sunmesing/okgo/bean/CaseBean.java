/*
 * Holds one case record (user, place, rating, counter and date fields plus a nested ProjectBean)
 * as a mutable bean that can pass between Android components through a Parcel. Callers fill it
 * through setters, or the static CREATOR rebuilds it from a Parcel by calling the protected Parcel
 * constructor; writeToParcel is the only place that flattens it. The stream carries no field names
 * and no version, so writeToParcel and the Parcel constructor must visit the same fields in the
 * same order with matching write and read types. ProjectBean follows the same pairing rule, and
 * its bytes sit inside CaseBean's stream, so both layouts together decide what a reader must
 * consume.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltera.sunmesing.beans.InteractCaseBean;

/**
 * Each getter returns its field unchanged and each setter stores its argument without checks, so
 * null strings, negative ints and zero doubles pass through exactly as given.
 */
public class CaseBean implements Parcelable {

    /**
     * Nested product data; stays null unless set or read from a Parcel, and a null value survives
     * the round trip because writeParcelable writes a null marker that readParcelable turns back
     * into null.
     */
    private ProjectBean project;
    private String lastRecordDtate;
    /**
     * Kept apart from lastCommentDate further down; both are written and read independently, so
     * setting one leaves the other untouched.
     */
    private String lasetCommentDate;
    private String lastRecordContent;
    private String userImgUrl;
    private String userName;
    private String userRealName;
    private String userGender;
    /**
     * Held as a single String rather than a collection; this class never parses it, so any
     * structure inside is left to callers.
     */
    private String caseRecords;
    /**
     * Primitive boolean, so it is false after the no-argument constructor; it crosses the Parcel
     * as a single byte rather than as a boolean.
     */
    private boolean isFollowed;
    private String userProvince;
    private String userCity;
    private String userArea;
    /**
     * Picture data is kept as one String here and in pictures below; nothing in this class splits
     * or validates it.
     */
    private String lastRecordPictures;
    /**
     * Primitive int, so an id that was never set reads as 0 and cannot be told apart from a real
     * id of 0.
     */
    private int id;
    private String fxCode;
    private String name;
    private String catalogId;
    private String catalogName;
    private String tab;
    private String pictures;
    private String pictureDate;
    private String operationDate;
    /**
     * Plain int whose meaning is not checked here; any value, negative included, is stored and
     * parcelled as is.
     */
    private int status;
    /**
     * Binary floating point, so an amount such as 0.1 is held only approximately, while
     * writeDouble and readDouble carry its exact bits across the Parcel.
     */
    private double price;
    private String designerId;
    private String designerName;
    /**
     * Unlike designerId and userId, which are Strings, hospitalId and doctorId are ints, so they
     * default to 0 rather than null when absent.
     */
    private int hospitalId;
    private String hospitalName;
    private String userId;
    /**
     * overAllMark and the three marks below are independent doubles; nothing here computes the
     * overall value from serviceMark, operationMark or doctorMark.
     */
    private double overAllMark;
    private int doctorId;
    private String doctorName;
    private double serviceMark;
    private double operationMark;
    private double doctorMark;
    private String lastCommentDate;
    private String lastRecordId;
    /**
     * Counters are set only from outside; nothing here increments them or keeps them in step with
     * caseRecords or lastRecordId.
     */
    private int recordCount;
    private int views;
    private int praiseCount;
    /**
     * A String field whose name starts with get, which is why its accessors come out as
     * getGetPoint and setGetPoint.
     */
    private String getPoint;
    private int commentCount;
    private String createDate;
    private String modifiedDate;
    private String pcLastModifiedUserId;
    private String pcLastModifiedUserName;
    private String pcLastModifiedDate;
    private String title;
    private String content;
    private String goodsId;
    /**
     * Last field in both the write and the read sequence, so a field added after it has to be
     * appended at the end of both methods.
     */
    private int floorCount;

    /**
     * Returns the stored reference, not a copy, so changes made through the returned ProjectBean
     * show up in this bean and in anything later parcelled from it.
     */
    public ProjectBean getProject() {
        return project;
    }

    /**
     * Stores the reference as given; passing null is allowed and is parcelled as a null project.
     */
    public void setProject(ProjectBean project) {
        this.project = project;
    }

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

    public String getCaseRecords() {
        return caseRecords;
    }

    public void setCaseRecords(String caseRecords) {
        this.caseRecords = caseRecords;
    }

    /**
     * The boolean getter adds an is prefix to a field already named isFollowed, so the accessor is
     * isIsFollowed, not isFollowed.
     */
    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getLastRecordPictures() {
        return lastRecordPictures;
    }

    public void setLastRecordPictures(String lastRecordPictures) {
        this.lastRecordPictures = lastRecordPictures;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFxCode() {
        return fxCode;
    }

    public void setFxCode(String fxCode) {
        this.fxCode = fxCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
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

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getPictureDate() {
        return pictureDate;
    }

    public void setPictureDate(String pictureDate) {
        this.pictureDate = pictureDate;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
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

    public String getLastRecordId() {
        return lastRecordId;
    }

    public void setLastRecordId(String lastRecordId) {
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

    public String getGetPoint() {
        return getPoint;
    }

    public void setGetPoint(String getPoint) {
        this.getPoint = getPoint;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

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

    public String getPcLastModifiedUserId() {
        return pcLastModifiedUserId;
    }

    public void setPcLastModifiedUserId(String pcLastModifiedUserId) {
        this.pcLastModifiedUserId = pcLastModifiedUserId;
    }

    public String getPcLastModifiedUserName() {
        return pcLastModifiedUserName;
    }

    public void setPcLastModifiedUserName(String pcLastModifiedUserName) {
        this.pcLastModifiedUserName = pcLastModifiedUserName;
    }

    public String getPcLastModifiedDate() {
        return pcLastModifiedDate;
    }

    public void setPcLastModifiedDate(String pcLastModifiedDate) {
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    /**
     * Leaves project and the Strings null, the ints and doubles 0 and isFollowed false, for
     * callers that fill the bean through setters.
     */
    public CaseBean() {
    }



    /**
     * Flattens the fields into dest in declaration order; the Parcel constructor reads the same
     * sequence back, so reordering, adding or retyping a line here without the same change there
     * shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested bean's class name followed by its own fields, or a null marker when
        // project is null; flags are forwarded unchanged to the nested writeToParcel.
        dest.writeParcelable(this.project, flags);
        // A null String is written with a marker that readString turns back into null, so null and
        // empty stay distinct after the round trip.
        dest.writeString(this.lastRecordDtate);
        dest.writeString(this.lasetCommentDate);
        dest.writeString(this.lastRecordContent);
        dest.writeString(this.userImgUrl);
        dest.writeString(this.userName);
        dest.writeString(this.userRealName);
        dest.writeString(this.userGender);
        dest.writeString(this.caseRecords);
        // The flag goes out as byte 1 for true and 0 for false; the reader must take exactly one
        // byte back at this position.
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.userProvince);
        dest.writeString(this.userCity);
        dest.writeString(this.userArea);
        dest.writeString(this.lastRecordPictures);
        // First int in the stream; ints take a fixed four bytes, and the matching readInt sits at
        // the same position in the constructor.
        dest.writeInt(this.id);
        dest.writeString(this.fxCode);
        dest.writeString(this.name);
        dest.writeString(this.catalogId);
        dest.writeString(this.catalogName);
        dest.writeString(this.tab);
        dest.writeString(this.pictures);
        dest.writeString(this.pictureDate);
        dest.writeString(this.operationDate);
        dest.writeInt(this.status);
        // First double; writeDouble writes eight bytes, so changing it to writeInt or writeFloat
        // would misalign every value the reader takes after it.
        dest.writeDouble(this.price);
        dest.writeString(this.designerId);
        dest.writeString(this.designerName);
        dest.writeInt(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.userId);
        dest.writeDouble(this.overAllMark);
        dest.writeInt(this.doctorId);
        dest.writeString(this.doctorName);
        dest.writeDouble(this.serviceMark);
        dest.writeDouble(this.operationMark);
        dest.writeDouble(this.doctorMark);
        dest.writeString(this.lastCommentDate);
        dest.writeString(this.lastRecordId);
        dest.writeInt(this.recordCount);
        dest.writeInt(this.views);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.getPoint);
        dest.writeInt(this.commentCount);
        dest.writeString(this.createDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.pcLastModifiedUserId);
        dest.writeString(this.pcLastModifiedUserName);
        dest.writeString(this.pcLastModifiedDate);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.goodsId);
        // Final write of CaseBean's own data; the constructor's last readInt must consume it.
        dest.writeInt(this.floorCount);
    }

    /**
     * Rebuilds a bean in exactly the order writeToParcel wrote it; reached through CREATOR, it
     * assumes the Parcel's read position sits at the start of this bean's data.
     */
    protected CaseBean(Parcel in) {
        // readParcelable reads the class name that writeParcelable recorded, loads it with the
        // supplied class loader and calls that class's CREATOR, returning null where a null marker
        // was written.
        this.project = in.readParcelable(InteractCaseBean.DataBean.ProjectBean.class.getClassLoader());
        this.lastRecordDtate = in.readString();
        this.lasetCommentDate = in.readString();
        this.lastRecordContent = in.readString();
        this.userImgUrl = in.readString();
        this.userName = in.readString();
        this.userRealName = in.readString();
        this.userGender = in.readString();
        this.caseRecords = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written on the other side.
        this.isFollowed = in.readByte() != 0;
        this.userProvince = in.readString();
        this.userCity = in.readString();
        this.userArea = in.readString();
        this.lastRecordPictures = in.readString();
        // Pairs with writeInt(this.id); an id of 42 comes back as 42 only because every earlier
        // read consumed exactly the bytes its matching write produced.
        this.id = in.readInt();
        this.fxCode = in.readString();
        this.name = in.readString();
        this.catalogId = in.readString();
        this.catalogName = in.readString();
        this.tab = in.readString();
        this.pictures = in.readString();
        this.pictureDate = in.readString();
        this.operationDate = in.readString();
        this.status = in.readInt();
        // readDouble returns the exact bits written, so a price of 199.9 written out compares
        // equal with == after it is read back.
        this.price = in.readDouble();
        this.designerId = in.readString();
        this.designerName = in.readString();
        this.hospitalId = in.readInt();
        this.hospitalName = in.readString();
        this.userId = in.readString();
        this.overAllMark = in.readDouble();
        this.doctorId = in.readInt();
        this.doctorName = in.readString();
        this.serviceMark = in.readDouble();
        this.operationMark = in.readDouble();
        this.doctorMark = in.readDouble();
        this.lastCommentDate = in.readString();
        this.lastRecordId = in.readString();
        this.recordCount = in.readInt();
        this.views = in.readInt();
        this.praiseCount = in.readInt();
        this.getPoint = in.readString();
        this.commentCount = in.readInt();
        this.createDate = in.readString();
        this.modifiedDate = in.readString();
        this.pcLastModifiedUserId = in.readString();
        this.pcLastModifiedUserName = in.readString();
        this.pcLastModifiedDate = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.goodsId = in.readString();
        // After this read the Parcel position sits just past this bean, so a caller reading
        // further values from the same Parcel starts at the next item.
        this.floorCount = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this bitmask
     * would need to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up a public static field named CREATOR to rebuild this type; renaming it or
     * making it non-static stops that lookup from finding it.
     */
    public static final Creator<CaseBean> CREATOR = new Creator<CaseBean>() {
        @Override
        public CaseBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which does all of the reading.
            return new CaseBean(source);
        }

        @Override
        public CaseBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a Parcel rebuilds a
            // typed array of these beans.
            return new CaseBean[size];
        }
    };

    /**
     * Product data carried inside a CaseBean, itself Parcelable under the same rule that
     * writeToParcel and the Parcel constructor pair field for field; as a static nested class it
     * holds no reference to an outer CaseBean and can be built and parcelled on its own.
     */
    public static class ProjectBean implements Parcelable {

        /**
         * Most fields, including several with an is prefix, are Strings; only isCollected is an
         * int and farePercent, price, priceSale, moneyAdd and limitAmount are doubles, so those
         * six default to 0 and the rest to null.
         */
        private String catalogName;
        private String hospital;
        private String doctor;
        private String goodsUnits;
        private String goodsProperties;
        private String supplierName;
        private String serviceName;
        private String sales;
        private String limits;
        private String dueTime;
        /**
         * An int, unlike the String flags isMall, isPublic, isReturn, isEnable, isMany and
         * isLimit; the class attaches no meaning to any of its values.
         */
        private int isCollected;
        /**
         * A String id, while CaseBean's own id is an int; the two are not compared or linked
         * anywhere here.
         */
        private String id;
        private String code;
        private String supplierCode;
        private String goodsType;
        private String serviceMan;
        private double farePercent;
        private String serviceManName;
        private String name;
        private String pinYin;
        private String goodsAlias;
        private String goodsTag;
        private String shopCode;
        private String goodsCode;
        private String columnCode;
        private String catalogCode;
        private String publishDate;
        private String state;
        private String cmtTypeCode;
        /**
         * The main image and five numbered extra image slots are separate Strings; nothing here
         * collects them into a list or checks which ones are set.
         */
        private String imgMainUrl;
        private String imgAssUrl1;
        private String imgAssUrl2;
        private String imgAssUrl3;
        private String imgAssUrl4;
        private String imgAssUrl5;
        private String videoAssUrl1;
        private String videoDetailUrl;
        /**
         * price and priceSale are doubles but onlinePrice is a String, so a numeric online price
         * must be parsed by the caller; none of the three is derived from another.
         */
        private double price;
        private double priceSale;
        private String onlinePrice;
        private double moneyAdd;
        private String isMall;
        private String prictureCode;
        private String richText;
        private String productionAddress;
        private String unitName;
        private String itemType;
        private String deptCode;
        private String approvalNumber;
        private String jiType;
        private String manufacturer;
        private String describe;
        private String approveState;
        private String createUserCode;
        private String createDate;
        private String checkUserCode;
        private String checkDate;
        private String isPublic;
        private String isReturn;
        private String isEnable;
        private String isMany;
        private String isLimit;
        /**
         * A double kept apart from the String isLimit and limits; this class enforces no limit
         * itself.
         */
        private double limitAmount;
        private String appointmentCount;
        private String createBy;
        /**
         * These three lists are held as Strings, so whatever text the setter received is stored
         * and parcelled without parsing.
         */
        private String goodsPropertyList;
        private String goodsUnitList;
        private String goodsBranchList;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getDoctor() {
            return doctor;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public String getGoodsUnits() {
            return goodsUnits;
        }

        public void setGoodsUnits(String goodsUnits) {
            this.goodsUnits = goodsUnits;
        }

        public String getGoodsProperties() {
            return goodsProperties;
        }

        public void setGoodsProperties(String goodsProperties) {
            this.goodsProperties = goodsProperties;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getLimits() {
            return limits;
        }

        public void setLimits(String limits) {
            this.limits = limits;
        }

        public String getDueTime() {
            return dueTime;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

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

        public String getServiceManName() {
            return serviceManName;
        }

        public void setServiceManName(String serviceManName) {
            this.serviceManName = serviceManName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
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

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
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

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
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

        public String getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(String onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public double getMoneyAdd() {
            return moneyAdd;
        }

        public void setMoneyAdd(double moneyAdd) {
            this.moneyAdd = moneyAdd;
        }

        public String getIsMall() {
            return isMall;
        }

        public void setIsMall(String isMall) {
            this.isMall = isMall;
        }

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

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getJiType() {
            return jiType;
        }

        public void setJiType(String jiType) {
            this.jiType = jiType;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getApproveState() {
            return approveState;
        }

        public void setApproveState(String approveState) {
            this.approveState = approveState;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCheckUserCode() {
            return checkUserCode;
        }

        public void setCheckUserCode(String checkUserCode) {
            this.checkUserCode = checkUserCode;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getIsMany() {
            return isMany;
        }

        public void setIsMany(String isMany) {
            this.isMany = isMany;
        }

        public String getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(String isLimit) {
            this.isLimit = isLimit;
        }

        public double getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(double limitAmount) {
            this.limitAmount = limitAmount;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(String appointmentCount) {
            this.appointmentCount = appointmentCount;
        }


        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getGoodsPropertyList() {
            return goodsPropertyList;
        }

        public void setGoodsPropertyList(String goodsPropertyList) {
            this.goodsPropertyList = goodsPropertyList;
        }

        public String getGoodsUnitList() {
            return goodsUnitList;
        }

        public void setGoodsUnitList(String goodsUnitList) {
            this.goodsUnitList = goodsUnitList;
        }

        public String getGoodsBranchList() {
            return goodsBranchList;
        }

        public void setGoodsBranchList(String goodsBranchList) {
            this.goodsBranchList = goodsBranchList;
        }

        /**
         * Leaves the Strings null and the int and doubles 0, for callers that fill the bean
         * through setters.
         */
        public ProjectBean() {
        }



        /**
         * Writes the fields in a fixed order ending with goodsBranchList; when CaseBean calls
         * writeParcelable, these bytes sit between the recorded class name and CaseBean's
         * lastRecordDtate string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.catalogName);
            dest.writeString(this.hospital);
            dest.writeString(this.doctor);
            dest.writeString(this.goodsUnits);
            dest.writeString(this.goodsProperties);
            dest.writeString(this.supplierName);
            dest.writeString(this.serviceName);
            dest.writeString(this.sales);
            dest.writeString(this.limits);
            dest.writeString(this.dueTime);
            // The only int in this sequence; it must stay paired with readInt at the same position
            // in the constructor.
            dest.writeInt(this.isCollected);
            dest.writeString(this.id);
            dest.writeString(this.code);
            dest.writeString(this.supplierCode);
            dest.writeString(this.goodsType);
            dest.writeString(this.serviceMan);
            // First of the doubles; farePercent, price, priceSale, moneyAdd and limitAmount each
            // take eight bytes and must be read with readDouble at matching positions.
            dest.writeDouble(this.farePercent);
            dest.writeString(this.serviceManName);
            dest.writeString(this.name);
            dest.writeString(this.pinYin);
            dest.writeString(this.goodsAlias);
            dest.writeString(this.goodsTag);
            dest.writeString(this.shopCode);
            dest.writeString(this.goodsCode);
            dest.writeString(this.columnCode);
            dest.writeString(this.catalogCode);
            dest.writeString(this.publishDate);
            dest.writeString(this.state);
            dest.writeString(this.cmtTypeCode);
            dest.writeString(this.imgMainUrl);
            dest.writeString(this.imgAssUrl1);
            dest.writeString(this.imgAssUrl2);
            dest.writeString(this.imgAssUrl3);
            dest.writeString(this.imgAssUrl4);
            dest.writeString(this.imgAssUrl5);
            dest.writeString(this.videoAssUrl1);
            dest.writeString(this.videoDetailUrl);
            dest.writeDouble(this.price);
            dest.writeDouble(this.priceSale);
            // onlinePrice goes out as a length-prefixed String between two doubles, so turning it
            // into writeDouble here without the same change on the read side would misread
            // everything after it.
            dest.writeString(this.onlinePrice);
            dest.writeDouble(this.moneyAdd);
            dest.writeString(this.isMall);
            dest.writeString(this.prictureCode);
            dest.writeString(this.richText);
            dest.writeString(this.productionAddress);
            dest.writeString(this.unitName);
            dest.writeString(this.itemType);
            dest.writeString(this.deptCode);
            dest.writeString(this.approvalNumber);
            dest.writeString(this.jiType);
            dest.writeString(this.manufacturer);
            dest.writeString(this.describe);
            dest.writeString(this.approveState);
            dest.writeString(this.createUserCode);
            dest.writeString(this.createDate);
            dest.writeString(this.checkUserCode);
            dest.writeString(this.checkDate);
            dest.writeString(this.isPublic);
            dest.writeString(this.isReturn);
            dest.writeString(this.isEnable);
            dest.writeString(this.isMany);
            dest.writeString(this.isLimit);
            dest.writeDouble(this.limitAmount);
            dest.writeString(this.appointmentCount);
            dest.writeString(this.createBy);
            dest.writeString(this.goodsPropertyList);
            dest.writeString(this.goodsUnitList);
            // Last write; CaseBean's next writeString starts right after it in the same Parcel.
            dest.writeString(this.goodsBranchList);
        }

        /**
         * Reads back in writeToParcel's order; when CaseBean's constructor calls readParcelable,
         * this runs before CaseBean reads lastRecordDtate, so a mismatch here also corrupts every
         * CaseBean field after project.
         */
        protected ProjectBean(Parcel in) {
            this.catalogName = in.readString();
            this.hospital = in.readString();
            this.doctor = in.readString();
            this.goodsUnits = in.readString();
            this.goodsProperties = in.readString();
            this.supplierName = in.readString();
            this.serviceName = in.readString();
            this.sales = in.readString();
            this.limits = in.readString();
            this.dueTime = in.readString();
            // Pairs with the single writeInt on the write side; reading a String here would
            // consume the int's bytes as a length.
            this.isCollected = in.readInt();
            this.id = in.readString();
            this.code = in.readString();
            this.supplierCode = in.readString();
            this.goodsType = in.readString();
            this.serviceMan = in.readString();
            // Pairs with writeDouble(this.farePercent); each double read takes exactly eight
            // bytes.
            this.farePercent = in.readDouble();
            this.serviceManName = in.readString();
            this.name = in.readString();
            this.pinYin = in.readString();
            this.goodsAlias = in.readString();
            this.goodsTag = in.readString();
            this.shopCode = in.readString();
            this.goodsCode = in.readString();
            this.columnCode = in.readString();
            this.catalogCode = in.readString();
            this.publishDate = in.readString();
            this.state = in.readString();
            this.cmtTypeCode = in.readString();
            this.imgMainUrl = in.readString();
            this.imgAssUrl1 = in.readString();
            this.imgAssUrl2 = in.readString();
            this.imgAssUrl3 = in.readString();
            this.imgAssUrl4 = in.readString();
            this.imgAssUrl5 = in.readString();
            this.videoAssUrl1 = in.readString();
            this.videoDetailUrl = in.readString();
            this.price = in.readDouble();
            this.priceSale = in.readDouble();
            // Read as a String to match the writeString between price fields on the write side.
            this.onlinePrice = in.readString();
            this.moneyAdd = in.readDouble();
            this.isMall = in.readString();
            this.prictureCode = in.readString();
            this.richText = in.readString();
            this.productionAddress = in.readString();
            this.unitName = in.readString();
            this.itemType = in.readString();
            this.deptCode = in.readString();
            this.approvalNumber = in.readString();
            this.jiType = in.readString();
            this.manufacturer = in.readString();
            this.describe = in.readString();
            this.approveState = in.readString();
            this.createUserCode = in.readString();
            this.createDate = in.readString();
            this.checkUserCode = in.readString();
            this.checkDate = in.readString();
            this.isPublic = in.readString();
            this.isReturn = in.readString();
            this.isEnable = in.readString();
            this.isMany = in.readString();
            this.isLimit = in.readString();
            this.limitAmount = in.readDouble();
            this.appointmentCount = in.readString();
            this.createBy = in.readString();
            this.goodsPropertyList = in.readString();
            this.goodsUnitList = in.readString();
            // Final read; the Parcel position now sits where CaseBean's own fields continue.
            this.goodsBranchList = in.readString();
        }

        /**
         * Returns 0; no field here is a file descriptor either.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel finds this creator by the field name CREATOR once the class name recorded for a
         * ProjectBean has been resolved, as during CaseBean's readParcelable.
         */
        public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
            @Override
            public ProjectBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which does all of the reading.
                return new ProjectBean(source);
            }

            @Override
            public ProjectBean[] newArray(int size) {
                // Returns an array of nulls of the requested length for Parcel's typed-array
                // reads.
                return new ProjectBean[size];
            }
        };
    }
}
