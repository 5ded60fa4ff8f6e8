package com.seltera.sunmesing.okgo.bean;

/**
 * 店铺内的商品分类 (Adress.getShopCode)。id 作为 shopCatalogId 查询该分类的商品。
 */
public class ShopFenLeiBean {

    /**
     * Passed on as shopCatalogId; it is 0 when the key is missing.
     */
    private int id;
    private String catalogName;
    private String catalogImg;

    public int getId() {
        return id;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogImg() {
        return catalogImg;
    }
}
