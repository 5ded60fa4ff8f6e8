package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Team users with their order figures.
 */
public class OrdersListByUserBean {

    /**
     * An absent status key leaves it false. getData returns the stored list, or null when none was
     * set.
     */
    private boolean status;
    private String errorMessage;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;
        private String inviter;
        private String mobile;
        private String name;
        /**
         * orderCount and orderPay are Strings, not numbers, so they must be parsed before any sum
         * or comparison; an unset one is null, not 0.
         */
        private String orderCount;
        private String orderPay;
        private String wxName;
        private String userId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getInviter() {
            return inviter;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public String getWxName() {
            return wxName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
