package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Goods list of a merchant.
 */
public class BusinessDetailsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgMainUrl;
        private String name;
        /**
         * Both price and priceSale are doubles; which one to show is the caller's choice.
         */
        private double price;
        private double priceSale;
        private String serviceName;
        private int id;

        public String getImgMainUrl() {
            return imgMainUrl;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceSale() {
            return priceSale;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getId() {
            return id;
        }
    }
}
