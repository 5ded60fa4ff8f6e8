/*
 * Groups goods under one tag: the outer bean holds a tag code and name plus a list of nested
 * GoodsListBean items. Each item is a flat set of fields with a getter and setter that store and
 * return values as given. Nothing here links an item's goodsTag to the outer goodsTagCode,
 * validates values or computes prices.
 */
package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * goodsTagCode and goodsTagName are plain Strings with no check that they are set together.
 */
public class FenLeiBean {

    private String goodsTagCode;
    private String goodsTagName;
    /**
     * goodsList is null until set; getGoodsList returns the stored list itself, not a copy, so
     * changes made through the returned list show up in this bean.
     */
    private List<GoodsListBean> goodsList;

    public String getGoodsTagCode() {
        return goodsTagCode;
    }

    public void setGoodsTagCode(String goodsTagCode) {
        this.goodsTagCode = goodsTagCode;
    }

    public String getGoodsTagName() {
        return goodsTagName;
    }

    public void setGoodsTagName(String goodsTagName) {
        this.goodsTagName = goodsTagName;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so the caller's later edits are seen here too; passing
     * null makes getGoodsList return null.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * As a static nested class, an item can be created without an outer FenLeiBean instance and
     * holds no reference back to its group.
     */
    public static class GoodsListBean {

        private int id;
        private String goodsCode;
        private String name;
        /**
         * limitAmount is a String, so a numeric limit must be parsed by the caller;
         * Integer.parseInt on null or an empty value throws NumberFormatException.
         */
        private String limitAmount;
        private String publishDate;
        private String imgMainUrl;
        private String imgCoverUrl;
        /**
         * state and approveState are ints with no range check or named constants here; an unset
         * item reads 0 for both.
         */
        private int state;
        private int approveState;
        private String describe;
        private String goodsTag;
        /**
         * price, priceSale and onlinePrice are three separate doubles; none is derived from
         * another here, so each must be set on its own.
         */
        private double price;
        private double priceSale;
        private double onlinePrice;
        /**
         * appointmentCount has no lower-bound check; unset, it reads 0.
         */
        private int appointmentCount;
        /**
         * columnCode and cloumnName are spelled differently, and each accessor follows its own
         * field's spelling.
         */
        private String columnCode;
        private String createDate;
        private String serviceName;
        private String supplierName;
        /**
         * priceRange is held as a String, separate from the three numeric prices, and is never
         * checked against them.
         */
        private String priceRange;
        private String cloumnName;
        private String catalogName;
        /**
         * showSales, activityId and types are ints; unset, they read 0.
         */
        private int showSales;
        private int activityId;
        private int types;
        /**
         * sortCode is a String, so ordering by it is lexical: "10" sorts before "9" under
         * String.compareTo.
         */
        private String sortCode;

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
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

        public String getImgCoverUrl() {
            return imgCoverUrl;
        }

        public void setImgCoverUrl(String imgCoverUrl) {
            this.imgCoverUrl = imgCoverUrl;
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

        public String getGoodsTag() {
            return goodsTag;
        }

        public void setGoodsTag(String goodsTag) {
            this.goodsTag = goodsTag;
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

        public double getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(double onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public int getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(int appointmentCount) {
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

        public int getShowSales() {
            return showSales;
        }

        public void setShowSales(int showSales) {
            this.showSales = showSales;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Returns the raw int; no mapping to named kinds exists here.
         */
        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }
    }
}
