package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Merchant list response.
 */
public class BusinessListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Omitted strings stay null, so callers should check before display.
         */
        private String addrDetail;
        private int commentCount;
        private String shopLogo;
        private String shopName;
        private double shopRate;
        private int id;

        public String getAddrDetail() {
            return addrDetail;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public double getShopRate() {
            return shopRate;
        }

        public int getId() {
            return id;
        }
    }
}
