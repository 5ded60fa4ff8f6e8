package com.seltera.sunmesing.okgo.bean;

/**
 * 充值记录 (Adress.getUserRechargeList)。payType: "1" 支付宝, "2" 微信 ...
 */
public class RechargeRecordBean {

    private String createDate;
    /**
     * payType is text. Compare with "1".equals(payType), since a missing key leaves null.
     */
    private String payType;
    private double totalAmount;

    public String getCreateDate() {
        return createDate;
    }

    public String getPayType() {
        return payType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
