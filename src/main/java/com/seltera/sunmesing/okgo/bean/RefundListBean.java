package com.seltera.sunmesing.okgo.bean;

/**
 * 我的退款列表 (Adress.getRefundList): 和店铺端的退款列表 (OrderRefundBean) 是同一种退款订单记录,
 * 多了实际退款金额 refundRealAmount。
 */
public class RefundListBean extends OrderRefundBean {

    /**
     * A missing key leaves 0.0, which cannot be told apart from a zero refund.
     */
    private double refundRealAmount;

    public double getRefundRealAmount() {
        return refundRealAmount;
    }
}
