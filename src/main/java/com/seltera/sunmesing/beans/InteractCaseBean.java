/*
 * Carries a result made of a success flag, an error code and message, a count and a list of nested
 * records, and lets that whole tree cross Android component or process boundaries as a Parcel.
 * InteractCaseBean, its nested DataBean and DataBean's nested ProjectBean all implement Parcelable
 * the same way. writeToParcel emits every field in a fixed sequence, a protected constructor reads
 * that sequence back, and a static CREATOR hands the constructor to the framework. Writing flows
 * downward: the outer bean writes its DataBean list, and each DataBean writes its ProjectBean
 * inside its own stream, so reading rebuilds the same nesting. Apart from serialization the
 * classes are plain mutable holders that do no validation, so the setters store any value,
 * including null, unchanged.
 */
package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder of the result. Its five fields are independent: nothing here derives one from
 * another, and nothing checks that they agree. For example, a bean with status false can still
 * carry a non-empty data list, and the setters accept that state as it is.
 */
public class InteractCaseBean implements Parcelable {
    /**
     * Success flag. It is the only boolean at this level and cannot go into a Parcel directly, so
     * writeToParcel stores it as a single byte and the Parcel constructor turns that byte back
     * into a boolean.
     */
    private boolean status;
    /**
     * Free-form code string with no format imposed here. Parcel.writeString accepts null and
     * readString returns null for it, so a missing code survives a round trip as null and not as
     * an empty string.
     */
    private String errorCode;
    /**
     * Message text that is parcelled right after errorCode. Swapping the order of these two writes
     * without swapping the reads would silently exchange the code and the message on the receiving
     * side.
     */
    private String errorMessage;
    /**
     * Kept separately from the list, and no code here sets it from data.size(). A bean with count
     * 10 and three elements in data stays that way after parcelling, so a caller must not assume
     * the two match.
     */
    private int count;
    /**
     * List of records. It is null after the no-argument constructor until setData is called. After
     * the Parcel constructor it is never null, because that constructor assigns a fresh ArrayList
     * before filling it.
     */
    private List<DataBean> data;

    /**
     * Boolean getters take the "is" prefix, so for the field status this accessor is isStatus and
     * not getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Overwrites the flag with no side effects. It changes nothing about errorCode or
     * errorMessage, which keep whatever values they already held.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the stored count exactly as set or parcelled. It does not compute anything from the
     * current contents of data.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the field itself and not a copy. A caller that adds or removes elements through this
     * reference changes the list this bean will write on its next writeToParcel.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that same
     * list show up in this bean, and passing null puts the bean back into its no-list state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, so the framework needs no
     * special handling for the contents of this Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in this order: status byte, errorCode, errorMessage, count, data. The
     * constructor that takes a Parcel must read them in exactly the same order and with the same
     * types, because a Parcel carries no field names. Any field added here must also be added
     * there at the same position, or every later value would land in the wrong field or fail to
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte. For example, status true is written as 1 and false as 0,
        // and the reader maps any non-zero byte back to true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
        // The count goes out as a raw int in the fourth position, right after the two strings. The
        // reader takes it with readInt at that same point in the sequence.
        dest.writeInt(this.count);
        // writeList records the list size and then writes each element through writeValue. Because
        // every element is a Parcelable DataBean, each one is written with its class name followed
        // by its own writeToParcel output. For example, two records become a count of 2 and then
        // two full DataBean streams, each with its ProjectBean nested inside.
        dest.writeList(this.data);
    }

    /**
     * Leaves every field at its Java default: status false, errorCode, errorMessage and data null,
     * and count 0. Callers fill the bean through the setters.
     */
    public InteractCaseBean() {
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel. It is protected, so outside code
     * reaches it through CREATOR and not by direct construction. Each read below matches one write
     * above, in the same position.
     */
    protected InteractCaseBean(Parcel in) {
        // Reverses the byte encoding of status. Comparing with zero instead of with 1 means any
        // non-zero byte is read as true.
        this.status = in.readByte() != 0;
        // Reads the two strings back in the order errorCode then errorMessage, matching the
        // writes. A null written on the sending side comes back as null.
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
        // readInt must fall exactly here, between the second string and the list, because that is
        // where writeToParcel put the int.
        this.count = in.readInt();
        // readList only appends to a list it is given and cannot create or replace one. The field
        // therefore gets a new empty ArrayList first. Without this line readList would receive
        // null, and the bean could not be rebuilt.
        this.data = new ArrayList<DataBean>();
        // Passes DataBean's class loader so the Parcel can resolve each element's class name and
        // find DataBean.CREATOR. Elements are then built in the written order, and the list size
        // matches what writeList recorded.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Factory that the Parcelable contract requires as a public static field named CREATOR.
     * Intents, Bundles and Parcel.readParcelable find it by that name to rebuild instances, so
     * renaming or removing it breaks deserialization of this class.
     */
    public static final Parcelable.Creator<InteractCaseBean> CREATOR = new Parcelable.Creator<InteractCaseBean>() {
        @Override
        public InteractCaseBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes this bean's fields
            // from the current read position of source.
            return new InteractCaseBean(source);
        }

        @Override
        public InteractCaseBean[] newArray(int size) {
            // Supplies a typed array of the requested size with every slot null. The framework
            // fills it when an array of these beans is read from a Parcel.
            return new InteractCaseBean[size];
        }
    };

    /**
     * One record inside data. It holds its own flat set of values plus an optional nested
     * ProjectBean, and it parcels itself independently of the outer bean, so it can also be sent
     * on its own through its CREATOR.
     */
    public static class DataBean implements Parcelable {
        /**
         * Nested object that is parcelled as the first value of this record's stream. It may be
         * null, because nothing here requires it to be set.
         */
        private ProjectBean project;
        /**
         * Kept as the name stands. It is a String, parcelled second, right after project.
         */
        private String lastRecordDtate;
        /**
         * Distinct from lastCommentDate further down. Both are separate String fields with their
         * own getters, setters and parcel positions, and nothing here copies one into the other.
         */
        private String lasetCommentDate;
        private String lastRecordContent;
        private String userImgUrl;
        private String userName;
        private String userRealName;
        private String userGender;
        private String caseRecords;
        /**
         * The only boolean in this record, so it is the only field that goes through a byte on the
         * wire. isPraise and isVideo are ints and travel as ints.
         */
        private boolean isFollowed;
        private String userProvince;
        private String userCity;
        private String userArea;
        private String lastRecordPictures;
        /**
         * Numeric identifier parcelled as an int. Several other identifiers in this record, such
         * as userId, designerId and catalogId, are Strings, so the types differ from field to
         * field.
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
         * Integer status of the record. It has the same name as the outer bean's boolean status
         * but a different type, and it is written with writeInt, not as a byte.
         */
        private int status;
        /**
         * Stored and parcelled as a double with no rounding or currency handling anywhere here.
         * For example, 199.9 stays 199.9 after a round trip.
         */
        private double price;
        private String designerId;
        private String designerName;
        private int hospitalId;
        private String hospitalName;
        private String userId;
        /**
         * The four mark fields (overAllMark, serviceMark, operationMark, doctorMark) are doubles.
         * They are written independently, and nothing here computes overAllMark from the other
         * three.
         */
        private double overAllMark;
        private int doctorId;
        private String doctorName;
        private double serviceMark;
        private double operationMark;
        private double doctorMark;
        /**
         * Separate from lasetCommentDate near the top. The two are written at different positions
         * in writeToParcel, so the reader keeps them apart as well.
         */
        private String lastCommentDate;
        private String lastRecordId;
        private int recordCount;
        private int views;
        private int praiseCount;
        /**
         * The field name itself starts with "get", so its accessor pair is getGetPoint and
         * setGetPoint. It is a String parcelled between praiseCount and commentCount.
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
         * The last three ints of the record, floorCount, isPraise and isVideo, are written one
         * after another near the end of the stream, followed by videoPicture. Reordering any of
         * them on only one side would mix up their values.
         */
        private int floorCount;
        /**
         * Int flag and not a boolean. Whatever integer is set is stored and parcelled unchanged,
         * with no check that it is 0 or 1.
         */
        private int isPraise;
        private int isVideo;
        /**
         * Last value in this record's parcel stream, so a new field appended after it must also be
         * read last in the Parcel constructor.
         */
        private String videoPicture;

        /**
         * Accessors for isVideo, videoPicture and isPraise come first in the class, but their
         * fields are the last ones written to and read from the Parcel. The order of accessors has
         * no effect on the wire format. Only the order inside writeToParcel and the Parcel
         * constructor matters.
         */
        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getVideoPicture() {
            return videoPicture;
        }

        public void setVideoPicture(String videoPicture) {
            this.videoPicture = videoPicture;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        /**
         * Returns the nested object by reference, so a caller that changes the returned
         * ProjectBean changes this record too.
         */
        public ProjectBean getProject() {
            return project;
        }

        /**
         * Stores the given ProjectBean by reference. Passing null is allowed and is carried
         * through parcelling as null.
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
         * Boolean accessor named by prefixing "is" to the field name isFollowed, which gives
         * isIsFollowed. Other code must call it by this exact name.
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

        /**
         * Returns the int id. An unset record returns 0, because that is the int default and
         * nothing here assigns another.
         */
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

        /**
         * Returns the record's int status, not the outer bean's boolean status.
         */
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

        /**
         * Accessor for the field getPoint. Its name carries two "get" prefixes because the field
         * name already starts with one.
         */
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
         * Product-like object nested inside each record. Except for isCollected, which is an int,
         * its fields are Strings and doubles. It follows the same Parcelable pattern as the
         * classes around it: one write per field in declaration order, one matching read per field
         * in the same order, and a CREATOR that wraps the Parcel constructor.
         */
        public static class ProjectBean implements Parcelable {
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
             * Int flag parcelled with writeInt. Like isPraise in DataBean, it holds whatever
             * integer is set, with no range check.
             */
            private int isCollected;
            /**
             * String id here, while DataBean's id is an int. The two are unrelated fields in
             * different classes and are parcelled separately.
             */
            private String id;
            private String code;
            private String supplierCode;
            private String goodsType;
            private String serviceMan;
            /**
             * Double parcelled with writeDouble between serviceMan and serviceManName. Any value,
             * negative included, passes through unchanged.
             */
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
            private String imgMainUrl;
            private String imgAssUrl1;
            private String imgAssUrl2;
            private String imgAssUrl3;
            private String imgAssUrl4;
            private String imgAssUrl5;
            private String videoAssUrl1;
            private String videoDetailUrl;
            /**
             * The two price values are doubles written one after another, price then priceSale.
             * Swapping them on one side only would exchange the two amounts without any error.
             */
            private double price;
            private double priceSale;
            /**
             * Held as a String, unlike price and priceSale, so it is parcelled with writeString
             * between priceSale and moneyAdd and never converted to a number here.
             */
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
            /**
             * Flag-like values (isPublic, isReturn, isEnable, isMany, isLimit, and isMall above)
             * are Strings, not booleans or ints. They are stored and parcelled as whatever text is
             * set.
             */
            private String isPublic;
            private String isReturn;
            private String isEnable;
            private String isMany;
            private String isLimit;
            /**
             * Double written right after isLimit. Nothing here ties its value to the text held in
             * isLimit.
             */
            private double limitAmount;
            /**
             * String field, so a numeric-looking value is kept as text and never parsed here.
             */
            private String appointmentCount;
            private String createBy;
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
             * Returns 0 because this object writes only strings, ints and doubles, none of which
             * is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field in declaration order. The Parcel constructor below reads them
             * back in the same order, and that matching order is the only thing that links a value
             * to its field on the receiving side. Any field added to the class must be added at
             * the same position in both methods.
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
                // The only int among this object's values, so the reader must call readInt at this
                // exact point, after dueTime and before id.
                dest.writeInt(this.isCollected);
                dest.writeString(this.id);
                dest.writeString(this.code);
                dest.writeString(this.supplierCode);
                dest.writeString(this.goodsType);
                dest.writeString(this.serviceMan);
                // First double in the stream. writeDouble and readDouble must pair up at the same
                // position, or the later strings will not line up with their fields.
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
                // price, priceSale and, after onlinePrice, moneyAdd are written as doubles. The
                // order price, priceSale, onlinePrice, moneyAdd must match the read order in the
                // constructor.
                dest.writeDouble(this.price);
                dest.writeDouble(this.priceSale);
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
                // Last double written, placed between isLimit and appointmentCount. The
                // constructor reads it at the same position.
                dest.writeDouble(this.limitAmount);
                dest.writeString(this.appointmentCount);
                dest.writeString(this.createBy);
                dest.writeString(this.goodsPropertyList);
                dest.writeString(this.goodsUnitList);
                // Last value of this object's stream. Because a ProjectBean is written inside a
                // DataBean, anything written after this line is read before DataBean's own
                // lastRecordDtate, which would shift every value after it.
                dest.writeString(this.goodsBranchList);
            }

            /**
             * Leaves every String null, the int at 0 and the doubles at 0.0 until the setters are
             * called.
             */
            public ProjectBean() {
            }

            /**
             * Reads back each value that writeToParcel wrote, in the same order and with the
             * matching read method. It is protected and is reached through CREATOR, or through
             * readParcelable in DataBean's Parcel constructor.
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
                // Matches the single writeInt in writeToParcel, between dueTime and id.
                this.isCollected = in.readInt();
                this.id = in.readString();
                this.code = in.readString();
                this.supplierCode = in.readString();
                this.goodsType = in.readString();
                this.serviceMan = in.readString();
                // Matches writeDouble(farePercent). Reading a String here instead would misalign
                // every value after it.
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
                // Reads price then priceSale, mirroring the two consecutive writeDouble calls.
                this.price = in.readDouble();
                this.priceSale = in.readDouble();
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
                // Reads limitAmount between isLimit and appointmentCount, matching its write
                // position.
                this.limitAmount = in.readDouble();
                this.appointmentCount = in.readString();
                this.createBy = in.readString();
                this.goodsPropertyList = in.readString();
                this.goodsUnitList = in.readString();
                this.goodsBranchList = in.readString();
            }

            /**
             * Required static factory for ProjectBean. DataBean's Parcel constructor reaches it
             * through readParcelable and the class loader it supplies.
             */
            public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
                @Override
                public ProjectBean createFromParcel(Parcel source) {
                    return new ProjectBean(source);
                }

                @Override
                public ProjectBean[] newArray(int size) {
                    return new ProjectBean[size];
                }
            };
        }

        /**
         * Leaves project null, every String null, isFollowed false, and the ints and doubles at
         * zero.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because the record writes no file descriptors. The nested ProjectBean also
         * returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nested ProjectBean first and then every flat field in declaration order. The
         * Parcel constructor below reads the same sequence, so adding, removing or reordering a
         * field needs the same change in both methods. Otherwise every later value in this record,
         * and in any following record of the outer list, would be read from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the object's class name and then calls the object's own
            // writeToParcel, passing flags through unchanged. A null project is written as a null
            // marker, which readParcelable turns back into null.
            dest.writeParcelable(this.project, flags);
            dest.writeString(this.lastRecordDtate);
            dest.writeString(this.lasetCommentDate);
            dest.writeString(this.lastRecordContent);
            dest.writeString(this.userImgUrl);
            dest.writeString(this.userName);
            dest.writeString(this.userRealName);
            dest.writeString(this.userGender);
            dest.writeString(this.caseRecords);
            // Encodes isFollowed as one byte: true becomes 1 and false becomes 0.
            dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
            dest.writeString(this.userProvince);
            dest.writeString(this.userCity);
            dest.writeString(this.userArea);
            dest.writeString(this.lastRecordPictures);
            // id goes out as an int right after lastRecordPictures. The reader takes it with
            // readInt at that same point.
            dest.writeInt(this.id);
            dest.writeString(this.fxCode);
            dest.writeString(this.name);
            dest.writeString(this.catalogId);
            dest.writeString(this.catalogName);
            dest.writeString(this.tab);
            dest.writeString(this.pictures);
            dest.writeString(this.pictureDate);
            dest.writeString(this.operationDate);
            // Writes the record's status as an int, followed immediately by price as a double. The
            // constructor reads them in that order, int then double.
            dest.writeInt(this.status);
            dest.writeDouble(this.price);
            dest.writeString(this.designerId);
            dest.writeString(this.designerName);
            dest.writeInt(this.hospitalId);
            dest.writeString(this.hospitalName);
            dest.writeString(this.userId);
            // overAllMark is written here, while the other three marks come only after doctorId
            // and doctorName. The constructor follows this split order exactly.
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
            // getPoint is a String sitting between the ints praiseCount and commentCount, so the
            // reader switches from readInt to readString and back at this point.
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
            // The final three ints, floorCount, isPraise and isVideo, are written consecutively.
            // Reordering them on only one side would swap their values silently, because all three
            // share the int type.
            dest.writeInt(this.floorCount);
            dest.writeInt(this.isPraise);
            dest.writeInt(this.isVideo);
            // Last value written for a record. When records sit inside the outer bean's list, the
            // next record's stream begins right after it.
            dest.writeString(this.videoPicture);
        }

        /**
         * Rebuilds a record by reading values in the same order writeToParcel wrote them. It is
         * protected and is reached through CREATOR, for instance when the outer bean's readList
         * rebuilds each element.
         */
        protected DataBean(Parcel in) {
            // Uses ProjectBean's class loader so readParcelable can resolve the class name written
            // by writeParcelable and call ProjectBean.CREATOR. If a null marker was written, the
            // result is null.
            this.project = in.readParcelable(ProjectBean.class.getClassLoader());
            this.lastRecordDtate = in.readString();
            this.lasetCommentDate = in.readString();
            this.lastRecordContent = in.readString();
            this.userImgUrl = in.readString();
            this.userName = in.readString();
            this.userRealName = in.readString();
            this.userGender = in.readString();
            this.caseRecords = in.readString();
            // Any non-zero byte becomes true. For example, 1 gives true and 0 gives false.
            this.isFollowed = in.readByte() != 0;
            this.userProvince = in.readString();
            this.userCity = in.readString();
            this.userArea = in.readString();
            this.lastRecordPictures = in.readString();
            this.id = in.readInt();
            this.fxCode = in.readString();
            this.name = in.readString();
            this.catalogId = in.readString();
            this.catalogName = in.readString();
            this.tab = in.readString();
            this.pictures = in.readString();
            this.pictureDate = in.readString();
            this.operationDate = in.readString();
            // Reads status as an int and then price as a double, mirroring the write order.
            this.status = in.readInt();
            this.price = in.readDouble();
            this.designerId = in.readString();
            this.designerName = in.readString();
            this.hospitalId = in.readInt();
            this.hospitalName = in.readString();
            this.userId = in.readString();
            // overAllMark is read at this position, apart from the other three marks, because that
            // is where it was written.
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
            // getPoint is read as a String between praiseCount and commentCount, matching the
            // switch in writeToParcel.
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
            // Reads floorCount, isPraise and isVideo in the order they were written. The final
            // readString then takes videoPicture.
            this.floorCount = in.readInt();
            this.isPraise = in.readInt();
            this.isVideo = in.readInt();
            this.videoPicture = in.readString();
        }

        /**
         * Required static factory for DataBean. Parcel.readList in the outer bean locates it
         * through the class loader passed there, and uses it to build each list element.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, which consumes one record's
                // values, including its nested ProjectBean, from the current read position.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns a typed array of the requested size with every slot null, for the
                // framework to fill when reading arrays of records.
                return new DataBean[size];
            }
        };
    }
}
