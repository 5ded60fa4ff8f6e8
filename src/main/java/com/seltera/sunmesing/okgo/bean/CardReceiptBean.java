/*
 * Holds one goods line's identity, prices, image URL and quantity as private fields whose getters
 * and setters store and return values unchanged, with no checks.
 */
package com.seltera.sunmesing.okgo.bean;

public class CardReceiptBean {

    private int id;
    private String name;
    private String goodsAlias;
    /**
     * onlinePrice and priceSale are separate doubles; nothing here derives one from the other or
     * rounds them, so a total such as 3 × 9.9 comes out as 29.700000000000003 in double arithmetic
     * unless formatted.
     */
    private double onlinePrice;
    private double priceSale;
    private String imgMainUrl;
    /**
     * realQuantity has no lower-bound check; an unset bean reads 0.
     */
    private int realQuantity;
    private String prdOfVal;

    public String getPrdOfVal() {
        return prdOfVal;
    }

    public void setPrdOfVal(String prdOfVal) {
        this.prdOfVal = prdOfVal;
    }

    public int getRealQuantity() {
        return realQuantity;
    }

    public void setRealQuantity(int realQuantity) {
        this.realQuantity = realQuantity;
    }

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

    public String getGoodsAlias() {
        return goodsAlias;
    }

    public void setGoodsAlias(String goodsAlias) {
        this.goodsAlias = goodsAlias;
    }

    public double getOnlinePrice() {
        return onlinePrice;
    }

    public void setOnlinePrice(double onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public void setPriceSale(double priceSale) {
        this.priceSale = priceSale;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }
}
