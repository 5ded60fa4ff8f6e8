/*
 * Holds a response made of a status flag, an error code and message, a count and a list of item
 * records, and lets the whole structure travel through an Android Parcel. writeToParcel writes the
 * outer fields and then the list, whose nested DataBean elements write their own fields in a fixed
 * order. The protected Parcel constructors read the values back in that same order, and each
 * CREATOR hands its constructor to the platform when instances are rebuilt. Parcel values carry no
 * names, so each class's write and read sequences must stay aligned field by field.
 */
package com.seltera.sunmesing.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer class carries the shared status, error and count values, while the per-item values
 * live in the nested DataBean list.
 */
public class MedicalBeautyFragmentBean implements Parcelable {

    private boolean status;
    private String errorCode;
    private String errorMessage;
    /**
     * count is stored separately from data; nothing here compares it with data.size(), so the two
     * can differ.
     */
    private int count;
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

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the live list reference, so adding or removing items through it changes this bean's
     * own data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Returns 0 because no field holds a file descriptor, which is the only kind of content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is written as one byte, 1 for true and 0 for false, and the constructor turns it
        // back with readByte() != 0. For example, true goes out as 1 and comes back as 1 != 0,
        // which is true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeInt(this.count);
        // The list is written last, and each DataBean element is written through its own
        // writeToParcel, in list order.
        dest.writeList(this.data);
    }

    public MedicalBeautyFragmentBean() {
    }

    /**
     * Reads in exactly the write order: byte, string, string, int, list. Swapping any two reads
     * would put values in the wrong fields or misread the bytes that follow.
     */
    protected MedicalBeautyFragmentBean(Parcel in) {
        this.status = in.readByte() != 0;
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
        this.count = in.readInt();
        // A fresh ArrayList is created before readList fills it, so after this constructor data is
        // never null. readList uses DataBean's class loader to find the element type when it
        // recreates each item.
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<MedicalBeautyFragmentBean> CREATOR = new Creator<MedicalBeautyFragmentBean>() {
        @Override
        public MedicalBeautyFragmentBean createFromParcel(Parcel source) {
            return new MedicalBeautyFragmentBean(source);
        }

        @Override
        public MedicalBeautyFragmentBean[] newArray(int size) {
            return new MedicalBeautyFragmentBean[size];
        }
    };

    /**
     * Each item record also implements Parcelable, which lets the outer writeList and readList
     * carry the items.
     */
    public static class DataBean implements Parcelable {

        private String imgCoverUrl;
        private int rownum;
        private int id;
        private String goodsCode;
        private String name;
        private String limitAmount;
        private String publishDate;
        private String imgMainUrl;
        private int state;
        private int approveState;
        private String describe;
        /**
         * price, priceSale, onlinePrice and activityPrice are ints, so they hold only whole
         * numbers within the int range.
         */
        private int price;
        private int priceSale;
        private int onlinePrice;
        /**
         * appointmentCount, limitAmount, sales and showSales are Strings, so they are stored and
         * parceled as text and never parsed here.
         */
        private String appointmentCount;
        private String columnCode;
        private String createDate;
        private String serviceName;
        private String supplierName;
        private String priceRange;
        private String cloumnName;
        private String catalogName;
        private int activityId;
        private String activityTags;
        private int activityPrice;
        private String sales;
        private String showSales;

        public String getImgCoverUrl() {
            return imgCoverUrl;
        }

        public void setImgCoverUrl(String imgCoverUrl) {
            this.imgCoverUrl = imgCoverUrl;
        }

        public int getRownum() {
            return rownum;
        }

        public void setRownum(int rownum) {
            this.rownum = rownum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getImgMainUrl() {
            return imgMainUrl;
        }

        public void setImgMainUrl(String imgMainUrl) {
            this.imgMainUrl = imgMainUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getApproveState() {
            return approveState;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPriceSale() {
            return priceSale;
        }

        public void setPriceSale(int priceSale) {
            this.priceSale = priceSale;
        }

        public int getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(int onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(String appointmentCount) {
            this.appointmentCount = appointmentCount;
        }

        public String getColumnCode() {
            return columnCode;
        }

        public void setColumnCode(String columnCode) {
            this.columnCode = columnCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public String getCloumnName() {
            return cloumnName;
        }

        public void setCloumnName(String cloumnName) {
            this.cloumnName = cloumnName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityTags() {
            return activityTags;
        }

        public void setActivityTags(String activityTags) {
            this.activityTags = activityTags;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(int activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShowSales() {
            return showSales;
        }

        public void setShowSales(String showSales) {
            this.showSales = showSales;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // imgCoverUrl is declared first but written last, and the constructor also reads it
            // last; that is what keeps the two orders matching. A new field must go at the same
            // position in both methods.
            dest.writeInt(this.rownum);
            dest.writeInt(this.id);
            dest.writeString(this.goodsCode);
            dest.writeString(this.name);
            dest.writeString(this.limitAmount);
            dest.writeString(this.publishDate);
            dest.writeString(this.imgMainUrl);
            dest.writeInt(this.state);
            dest.writeInt(this.approveState);
            dest.writeString(this.describe);
            dest.writeInt(this.price);
            dest.writeInt(this.priceSale);
            dest.writeInt(this.onlinePrice);
            dest.writeString(this.appointmentCount);
            dest.writeString(this.columnCode);
            dest.writeString(this.createDate);
            dest.writeString(this.serviceName);
            dest.writeString(this.supplierName);
            dest.writeString(this.priceRange);
            dest.writeString(this.cloumnName);
            dest.writeString(this.catalogName);
            // Ints and strings alternate in this sequence, and readInt and readString decode data
            // differently. A read that falls out of step can therefore yield wrong values for
            // every later field instead of failing at the mismatched one.
            dest.writeInt(this.activityId);
            dest.writeString(this.activityTags);
            dest.writeInt(this.activityPrice);
            dest.writeString(this.sales);
            dest.writeString(this.showSales);
            dest.writeString(this.imgCoverUrl);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel with one read per write, 27 values in all: 9 ints and 18 strings,
         * in the same sequence.
         */
        protected DataBean(Parcel in) {
            this.rownum = in.readInt();
            this.id = in.readInt();
            this.goodsCode = in.readString();
            this.name = in.readString();
            this.limitAmount = in.readString();
            this.publishDate = in.readString();
            this.imgMainUrl = in.readString();
            this.state = in.readInt();
            this.approveState = in.readInt();
            this.describe = in.readString();
            this.price = in.readInt();
            this.priceSale = in.readInt();
            this.onlinePrice = in.readInt();
            this.appointmentCount = in.readString();
            this.columnCode = in.readString();
            this.createDate = in.readString();
            this.serviceName = in.readString();
            this.supplierName = in.readString();
            this.priceRange = in.readString();
            this.cloumnName = in.readString();
            this.catalogName = in.readString();
            this.activityId = in.readInt();
            this.activityTags = in.readString();
            this.activityPrice = in.readInt();
            this.sales = in.readString();
            this.showSales = in.readString();
            // Read last to match its position in writeToParcel, not its position among the field
            // declarations.
            this.imgCoverUrl = in.readString();
        }

        /**
         * Lets the outer readList, or any other Parcel reader, rebuild a DataBean through the
         * protected constructor above.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
