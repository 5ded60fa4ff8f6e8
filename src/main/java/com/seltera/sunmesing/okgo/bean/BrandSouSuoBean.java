package com.seltera.sunmesing.okgo.bean;

/**
 * 商城搜索到的店铺 (Adress.getSearchShopping)。
 */
public class BrandSouSuoBean {

    private String shopCode;
    private String shopName;
    private String shopLogo;
    /**
     * shopRate is text, so parse it before comparing or sorting numerically.
     */
    private String shopRate;
    private int newGoodsCount;
    private int saleCount;

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopRate() {
        return shopRate;
    }

    public int getNewGoodsCount() {
        return newGoodsCount;
    }

    public int getSaleCount() {
        return saleCount;
    }
}
