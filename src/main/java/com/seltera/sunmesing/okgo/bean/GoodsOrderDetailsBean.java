package com.seltera.sunmesing.okgo.bean;

/**
 * 店铺订单详情 (Adress.getOrderCodeDetails; 代付订单 Adress.RejectAnotherPay 也回这个结构)。deposit
 * 是预付款, onlinePrice 是原价。
 */
public class GoodsOrderDetailsBean {

    /**
     * orderId is numeric here, while the order list names the same order by the text subOrderCode.
     */
    private int orderId;
    private String goodsName;
    private String goodsAlias;
    private String goodsImage;
    private String prdOfVal;
    /**
     * These are doubles. Adding them can leave tails, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
     * format before display.
     */
    private double deposit;
    private double onlinePrice;
    /**
     * realName with a capital N. The field name must match its key exactly.
     */
    private String realName;
    private String mobile;

    public int getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsAlias() {
        return goodsAlias;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getPrdOfVal() {
        return prdOfVal;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getOnlinePrice() {
        return onlinePrice;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }
}
