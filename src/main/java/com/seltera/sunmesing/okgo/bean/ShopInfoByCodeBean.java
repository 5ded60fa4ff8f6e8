package com.seltera.sunmesing.okgo.bean;

/**
 * 自提门店 (Adress.getShopInfoByCode)。id 作为下单参数 pickShop。
 */
public class ShopInfoByCodeBean {

    /**
     * Passed as pickShop when ordering. It is an int, so an absent id reads as 0.
     */
    private int id;
    private String shopName;
    private String shopLogo;
    private String branchName;
    /**
     * mobile and addrDetail are shown on the pickup screen.
     */
    private String mobile;
    private String addrDetail;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddrDetail() {
        return addrDetail;
    }
}
