package com.seltera.sunmesing.okgo.bean;

/**
 * 商城订单详情 (Adress.getOrderDetail)。payType / deductionPoint 是显示用的文本; sourceType "11"
 * 表示到店自提。
 */
public class ScOrderDetailBean {

    private String subOrderCode;
    private String createDate;
    private String paymentDate;
    /**
     * status is an int, while sourceType is text. Compare sourceType with "11".equals(sourceType),
     * since a missing key leaves null.
     */
    private int status;
    private String realName;
    private String mobile;
    /**
     * receivAddress is spelled as its key. Correcting the spelling would leave the field null.
     */
    private String receivAddress;
    private String shopName;
    private String goodsName;
    private String goodsImage;
    private String goodsUnitName;
    private int goodsCount;
    private double onlinePrice;
    /**
     * Both are doubles. 0.1 + 0.2 gives 0.30000000000000004, so format the amounts before display.
     */
    private double realPayAmount;
    private String buyerMessage;
    private String deductionPoint;
    private String payType;
    private String sourceType;

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public int getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceivAddress() {
        return receivAddress;
    }

    public String getShopName() {
        return shopName;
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

    public int getGoodsCount() {
        return goodsCount;
    }

    public double getOnlinePrice() {
        return onlinePrice;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getDeductionPoint() {
        return deductionPoint;
    }

    public String getPayType() {
        return payType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
