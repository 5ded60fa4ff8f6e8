package com.seltera.sunmesing.okgo.bean;

/**
 * 商城订单列表的一项 (Adress.getColthingOrderList)。status 是订单状态, deposit 是单价。
 */
public class OrderListBean {

    /**
     * id is text here, while other order beans use int ids. The same order is also named by
     * subOrderCode.
     */
    private String id;
    private String subOrderCode;
    private String shopName;
    private String shopLogo;
    private String shopAddress;
    private String goodsName;
    private String goodsImage;
    private String goodsUnitName;
    /**
     * deposit is a double, so sums of it can show binary rounding tails.
     */
    private double deposit;
    private int goodsCount;
    /**
     * status is an int. A missing key leaves 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public double getDeposit() {
        return deposit;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getStatus() {
        return status;
    }
}
