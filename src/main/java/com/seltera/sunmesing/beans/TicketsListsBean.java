package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Ticket list response.
 */
public class TicketsListsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Plain bean with no Parcelable support, unlike TicketsDetailsBean.DataBean; id is an int
     * here.
     */
    public static class DataBean {

        private String frontPicUrl;
        private double oldPrice;
        private double price;
        private int id;

        public String getFrontPicUrl() {
            return frontPicUrl;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }
    }
}
