package com.seltera.sunmesing.okgo.bean;

/**
 * 余额支付成功 (Adress.ConfirmRemainAmountPay): 支付时间和金额, 以文本转给支付结果广播。
 */
public class PayOkBean {

    private String payTime;
    /**
     * price is text, not a number, and is passed on as text.
     */
    private String price;

    public String getPayTime() {
        return payTime;
    }

    public String getPrice() {
        return price;
    }
}
