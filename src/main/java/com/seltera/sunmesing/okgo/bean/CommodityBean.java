package com.seltera.sunmesing.okgo.bean;

/**
 * 商城商品列表的一项 (Adress.getShopGoodsList)。
 */
public class CommodityBean {

    private int id;
    private String name;
    private String imgMainUrl;
    /**
     * A double, so format it before display to avoid long binary fractions.
     */
    private double priceSale;
    private int saleCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public double getPriceSale() {
        return priceSale;
    }

    public int getSaleCount() {
        return saleCount;
    }
}
