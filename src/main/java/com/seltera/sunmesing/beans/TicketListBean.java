/*
 * Holds a list-query result as a parcelable model: an outer envelope with a success flag, error
 * code and message, a count and a list of DataBean items, where each item carries a long set of
 * goods attributes as strings, ints and doubles. Values enter through the setters and leave
 * through the getters. Parcelling goes through writeToParcel, and the result is rebuilt by
 * CREATOR.createFromParcel, which calls the protected Parcel constructor. That constructor must
 * read fields in exactly the order and types they were written. The outer class hands its list
 * elements to DataBean's own parcel code through writeList and readList.
 */
package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here validates or links fields: status, the error fields, count and data are stored
 * and parcelled exactly as set.
 */
public class TicketListBean implements Parcelable {

    /**
     * Parcelled as a single byte rather than a boolean, so the read side must decode it from a
     * byte too.
     */
    private boolean status;
    private String errorCode;
    private String errorMessage;
    /**
     * Independent of data: nothing here keeps count equal to data.size(), so a caller may set a
     * count of 20 alongside a list of 5.
     */
    private int count;
    /**
     * May be null when built with the no-arg constructor and never set. After unparcelling it is
     * always a fresh ArrayList created by the Parcel constructor.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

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

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, including negatives, with no check against the list.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the bean's own list reference, so adding or removing items through the result
     * changes what writeToParcel later writes.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Write order is status, errorCode, errorMessage, count, data. The Parcel constructor reads
     * the same sequence, and changing one side without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false. The reader treats any nonzero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeInt(this.count);
        // writeList writes each element through Parcel's generic value writing. For a DataBean
        // this records the Parcelable type and class name, then calls DataBean.writeToParcel, so
        // each element's bytes follow its own field order.
        dest.writeList(this.data);
    }

    /**
     * Leaves status false, count 0, and errorCode, errorMessage and data null. This constructor is
     * for building a bean by setters.
     */
    public TicketListBean() {
    }

    /**
     * Mirrors writeToParcel step by step. Each read consumes the next value in the parcel, so the
     * order here is the only thing that ties bytes to fields.
     */
    protected TicketListBean(Parcel in) {
        // Reverses the 1/0 byte encoding: a byte of 0 gives false and anything else gives true.
        this.status = in.readByte() != 0;
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
        this.count = in.readInt();
        // readList appends into an existing list, so an empty list must exist before the call.
        this.data = new ArrayList<DataBean>();
        // Passing DataBean's class loader lets the parcel resolve the class name written for each
        // element and find DataBean.CREATOR to rebuild it.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Returns 0 because neither this object nor its items hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through the public static field named CREATOR, so the field name and its
     * static modifier cannot change without breaking unparcelling.
     */
    public static final Parcelable.Creator<TicketListBean> CREATOR = new Parcelable.Creator<TicketListBean>() {
        @Override
        public TicketListBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which does all field reading.
            return new TicketListBean(source);
        }

        @Override
        public TicketListBean[] newArray(int size) {
            // Used when the platform needs a typed array of this class. The slots start null.
            return new TicketListBean[size];
        }
    };

    /**
     * One list item. Each field keeps the type it is declared with. Several yes/no-style values
     * are Strings (isPublic, isReturn, isMany, isLimit) while others are ints (isMall, isEnable),
     * and dates are Strings, so callers compare them as given. No getter or setter converts or
     * checks values.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String code;
        private String supplierCode;
        private String goodsType;
        private String supplierName;
        private String serviceMan;
        /**
         * An int, so it is parcelled with writeInt and read with readInt. Changing its type
         * requires changing both parcel methods.
         */
        private int farePercent;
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
        /**
         * An int parcelled between publishDate and cmtTypeCode. Its position in both parcel
         * methods must stay matched.
         */
        private int state;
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
         * price and priceSale are doubles while onlinePrice is a String. Each is parcelled with
         * the matching writeDouble or writeString call, and the reader must use the same kind at
         * the same position.
         */
        private double price;
        private double priceSale;
        private String onlinePrice;
        private int moneyAdd;
        private int isMall;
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
        /**
         * An int read back with readInt right after describe. A mismatch here would misread every
         * later string.
         */
        private int approveState;
        private String createUserCode;
        private String createDate;
        private String checkUserCode;
        private String checkDate;
        private String isPublic;
        private String isReturn;
        private int isEnable;
        private String isMany;
        private String isLimit;
        /**
         * An int read after isLimit with readInt. Any values added near it must be placed
         * identically in both parcel methods.
         */
        private int limitAmount;
        private String appointmentCount;
        private String createBy;
        /**
         * These three are plain Strings, not collections. They are parcelled with writeString, and
         * nothing in this class splits or parses them.
         */
        private String goodsPropertyList;
        private String goodsUnitList;
        private String goodsBranchList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getServiceMan() {
            return serviceMan;
        }

        public void setServiceMan(String serviceMan) {
            this.serviceMan = serviceMan;
        }

        public int getFarePercent() {
            return farePercent;
        }

        public void setFarePercent(int farePercent) {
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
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

        public int getMoneyAdd() {
            return moneyAdd;
        }

        public void setMoneyAdd(int moneyAdd) {
            this.moneyAdd = moneyAdd;
        }

        public int getIsMall() {
            return isMall;
        }

        public void setIsMall(int isMall) {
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

        public int getApproveState() {
            return approveState;
        }

        public void setApproveState(int approveState) {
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

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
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

        public int getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(int limitAmount) {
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
         * Writes every field in declaration order, interleaving ints, strings and doubles. The
         * Parcel constructor must read the same types in the same sequence. Because items are
         * written back to back inside the outer list, a mismatch here also corrupts every
         * following item.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.code);
            dest.writeString(this.supplierCode);
            dest.writeString(this.goodsType);
            dest.writeString(this.supplierName);
            dest.writeString(this.serviceMan);
            // An int written with writeInt between two strings. The reader must call readInt at
            // this exact step.
            dest.writeInt(this.farePercent);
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
            dest.writeInt(this.state);
            dest.writeString(this.cmtTypeCode);
            dest.writeString(this.imgMainUrl);
            dest.writeString(this.imgAssUrl1);
            dest.writeString(this.imgAssUrl2);
            dest.writeString(this.imgAssUrl3);
            dest.writeString(this.imgAssUrl4);
            dest.writeString(this.imgAssUrl5);
            dest.writeString(this.videoAssUrl1);
            dest.writeString(this.videoDetailUrl);
            // Doubles occupy a different width from ints in the parcel. Reading them as ints, or
            // in another position, would misalign every field that follows.
            dest.writeDouble(this.price);
            dest.writeDouble(this.priceSale);
            // onlinePrice is written as a String, unlike the two double prices before it.
            dest.writeString(this.onlinePrice);
            dest.writeInt(this.moneyAdd);
            dest.writeInt(this.isMall);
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
            dest.writeInt(this.approveState);
            dest.writeString(this.createUserCode);
            dest.writeString(this.createDate);
            dest.writeString(this.checkUserCode);
            dest.writeString(this.checkDate);
            dest.writeString(this.isPublic);
            dest.writeString(this.isReturn);
            // isEnable is written as an int, while the neighbouring isReturn and isMany are
            // Strings.
            dest.writeInt(this.isEnable);
            dest.writeString(this.isMany);
            dest.writeString(this.isLimit);
            dest.writeInt(this.limitAmount);
            dest.writeString(this.appointmentCount);
            dest.writeString(this.createBy);
            dest.writeString(this.goodsPropertyList);
            dest.writeString(this.goodsUnitList);
            // Last value written for an item. Anything written after this belongs to the next list
            // element or the end of the outer parcel.
            dest.writeString(this.goodsBranchList);
        }

        /**
         * Numeric fields start at 0 or 0.0 and all String fields at null. Null strings survive
         * parcelling because writeString and readString carry null.
         */
        public DataBean() {
        }

        /**
         * Reads each field in the same order and type as writeToParcel. Adding a field means
         * adding it at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.code = in.readString();
            this.supplierCode = in.readString();
            this.goodsType = in.readString();
            this.supplierName = in.readString();
            this.serviceMan = in.readString();
            this.farePercent = in.readInt();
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
            this.state = in.readInt();
            this.cmtTypeCode = in.readString();
            this.imgMainUrl = in.readString();
            this.imgAssUrl1 = in.readString();
            this.imgAssUrl2 = in.readString();
            this.imgAssUrl3 = in.readString();
            this.imgAssUrl4 = in.readString();
            this.imgAssUrl5 = in.readString();
            this.videoAssUrl1 = in.readString();
            this.videoDetailUrl = in.readString();
            // Reads the two double prices at the same point where writeToParcel wrote them, after
            // videoDetailUrl.
            this.price = in.readDouble();
            this.priceSale = in.readDouble();
            this.onlinePrice = in.readString();
            this.moneyAdd = in.readInt();
            this.isMall = in.readInt();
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
            // approveState is read with readInt between describe and createUserCode, matching the
            // write side.
            this.approveState = in.readInt();
            this.createUserCode = in.readString();
            this.createDate = in.readString();
            this.checkUserCode = in.readString();
            this.checkDate = in.readString();
            this.isPublic = in.readString();
            this.isReturn = in.readString();
            this.isEnable = in.readInt();
            this.isMany = in.readString();
            this.isLimit = in.readString();
            this.limitAmount = in.readInt();
            this.appointmentCount = in.readString();
            this.createBy = in.readString();
            this.goodsPropertyList = in.readString();
            this.goodsUnitList = in.readString();
            // Final read for an item. If the reader consumed fewer or more values than were
            // written, the outer readList would start the next element at the wrong place.
            this.goodsBranchList = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up when the outer class calls readList with DataBean's class loader, so this
         * field must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads every field.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null. The caller fills
                // the slots.
                return new DataBean[size];
            }
        };
    }
}
