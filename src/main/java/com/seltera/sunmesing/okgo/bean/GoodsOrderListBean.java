package com.seltera.sunmesing.okgo.bean;

/**
 * 店铺的订单列表 (Adress.getOrderList)。status: 0 待付款 ...; isEdit: "0" 时还能改价。
 */
public class GoodsOrderListBean {

    private String subOrderCode;
    /**
     * This is lower-case realname, unlike realName in GoodsOrderDetailsBean. The field name must
     * match its key exactly.
     */
    private String realname;
    private String createDate;
    private String goodsName;
    private String goodsImage;
    private double deposit;
    private int goodsCount;
    private int status;
    /**
     * isEdit is text. Compare with "0".equals(isEdit), since a missing key leaves null rather than
     * "0".
     */
    private String isEdit;

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public String getRealname() {
        return realname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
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

    public String getIsEdit() {
        return isEdit;
    }
}
