package com.seltera.sunmesing.okgo.bean;

/**
 * 店铺详情 (Adress.getShopDetail)。userId 是店主, 聊天的 targetId。
 */
public class ScShopDetailBean {

    /**
     * Gson fills these fields by name from the response JSON, and only getters are exposed. userId
     * is what the chat screen is opened with.
     */
    private String userId;
    private String shopName;
    private String shopLogo;
    private String shopBackgroundImg;
    /**
     * shopRate is text as sent by the server, not a number.
     */
    private String shopRate;
    private int newGoodsCount;
    private int saleCount;

    public String getUserId() {
        return userId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopBackgroundImg() {
        return shopBackgroundImg;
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
