package com.seltera.sunmesing.okgo.bean;

/**
 * 退款详情 (Adress.getRefundDetial): 和店铺端的 Adress.getAppOrderRefundDetial 是同一个接口,
 * 结构就是 CustomerDetailsBean。
 */
public class RefundDetialBean extends CustomerDetailsBean {
}
