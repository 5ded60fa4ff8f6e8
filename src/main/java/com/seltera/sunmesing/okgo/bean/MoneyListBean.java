package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 收益明细, 按日期分组。
 */
public class MoneyListBean {

    private String date;
    /**
     * item is null when the key is absent. The date string is shown as sent.
     */
    private List<ItemBean> item;

    public String getDate() {
        return date;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String customerName;
        private double realAmount;

        public String getCustomerName() {
            return customerName;
        }

        public double getRealAmount() {
            return realAmount;
        }
    }
}
