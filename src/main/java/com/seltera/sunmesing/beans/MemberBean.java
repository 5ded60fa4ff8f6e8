package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Member list response.
 */
public class MemberBean {

    /**
     * getData returns the stored list itself, not a copy, so changes through it reach every
     * holder.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;
        private double lastAmount;
        private String memberName;
        private double totalAmount;

        public String getImgUrl() {
            return imgUrl;
        }

        public double getLastAmount() {
            return lastAmount;
        }

        public String getMemberName() {
            return memberName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
