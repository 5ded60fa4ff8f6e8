package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 冻结金额明细, 按日期分组 (Adress.getAppFrozenMemberConsumeDetail)。
 */
public class FrozenListBean {

    /**
     * createOn is the group's date as sent. Every entry in children belongs to that date.
     */
    private String createOn;
    /**
     * Null when the key is absent, and empty for an empty array.
     */
    private List<ChildrenBean> children;

    public String getCreateOn() {
        return createOn;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String customerName;
        private String mobile;
        private double realAmount;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public double getRealAmount() {
            return realAmount;
        }
    }
}
