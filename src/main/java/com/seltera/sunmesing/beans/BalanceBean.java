package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Balance log response.
 */
public class BalanceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createDate;
        /**
         * money is a double, so sums of rows may carry binary rounding.
         */
        private double money;
        private String sourceNo;
        private String title;

        public String getCreateDate() {
            return createDate;
        }

        public double getMoney() {
            return money;
        }

        public String getSourceNo() {
            return sourceNo;
        }

        public String getTitle() {
            return title;
        }
    }
}
