package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Hospital list response.
 */
public class HospitalBean {

    /**
     * data stays null if the response never set it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Unassigned fields keep Java defaults: null for the strings, 0 for id and commentCount,
         * 0.0 for overAllMark.
         */
        private String supplierName;
        private String address;
        private int commentCount;
        private int id;
        private String imgUrl;
        private double overAllMark;
        private String mainImgUrl;
        private String code;

        public String getSupplierName() {
            return supplierName;
        }

        public String getAddress() {
            return address;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getOverAllMark() {
            return overAllMark;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public String getCode() {
            return code;
        }
    }
}
