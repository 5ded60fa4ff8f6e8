package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Ticket list response of the mall tabs.
 */
public class BaseGoodsLists2Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Prices are doubles and dates are strings. Nothing here parses or compares them.
         */
        private int id;
        private String endDate;
        private String mainPicUrl;
        private double oldPrice;
        /**
         * prdOfVal is a string, not a number.
         */
        private String prdOfVal;
        private double price;
        private String startDate;
        private String tickName;
        private String tickSubTitle;

        public int getId() {
            return id;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getPrdOfVal() {
            return prdOfVal;
        }

        public double getPrice() {
            return price;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTickName() {
            return tickName;
        }

        public String getTickSubTitle() {
            return tickSubTitle;
        }
    }
}
