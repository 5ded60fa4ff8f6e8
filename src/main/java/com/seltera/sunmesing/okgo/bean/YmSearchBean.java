/*
 * Holds one goods listing record (row number, identifiers, name, dates, image URL, state values,
 * description, integer prices, activity data and sales figures) and passes it between Android
 * components as a Parcelable. writeToParcel writes all 26 fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The public
 * no-argument constructor leaves every int at 0 and every String null until setters fill them.
 */
package com.seltera.sunmesing.okgo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YmSearchBean implements Parcelable {

    private int rownum;
    private int id;
    private String goodsCode;
    private String name;
    /**
     * limitAmount, appointmentCount, sales and showSales are Strings rather than numbers, so any
     * arithmetic on them requires the caller to parse them first.
     */
    private String limitAmount;
    private String publishDate;
    private String imgMainUrl;
    private int state;
    private int approveState;
    private String describe;
    /**
     * Prices here are int, while ShoppingDetailBean keeps its prices as double, so these fields
     * cannot hold a fractional amount.
     */
    private int price;
    private int priceSale;
    private int onlinePrice;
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
    private String sales;          //  销量
    private String showSales;      //  前端显示销量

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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 26 writes, 9 ints and 17 Strings, form the format the Parcel constructor reads
        // back. A new field must be written and read at the same position.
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
        // price, priceSale and onlinePrice are three adjacent ints, so reordering them here or in
        // the reader fails silently. Written as 100, 80 and 90, a reader that took priceSale first
        // would yield price 80 and priceSale 100.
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
        dest.writeInt(this.activityId);
        dest.writeString(this.activityTags);
        dest.writeInt(this.activityPrice);
        dest.writeString(this.sales);
        dest.writeString(this.showSales);
    }

    /**
     * Public, so code in other packages can create an instance. The Parcel constructor is
     * protected and is reached from elsewhere only through CREATOR.
     */
    public YmSearchBean() {
    }

    /**
     * Each read consumes the next value of its type. An int read where a String was written would
     * shift every later field, so this list must mirror writeToParcel line for line.
     */
    protected YmSearchBean(Parcel in) {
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
    }

    /**
     * Android looks up this public static CREATOR to unparcel YmSearchBean, and newArray supplies
     * typed arrays when arrays of it are unparcelled.
     */
    public static final Parcelable.Creator<YmSearchBean> CREATOR = new Parcelable.Creator<YmSearchBean>() {
        @Override
        public YmSearchBean createFromParcel(Parcel source) {
            return new YmSearchBean(source);
        }

        @Override
        public YmSearchBean[] newArray(int size) {
            return new YmSearchBean[size];
        }
    };
}
