package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Points records of the user.
 */
public class PointsRecordsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String friendMobile;
        /**
         * quantity and sourceType are ints, so an absent key reads as 0. receiveTime stays plain
         * text.
         */
        private int quantity;
        private String receiveTime;
        private int sourceType;

        public String getFriendMobile() {
            return friendMobile;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getSourceType() {
            return sourceType;
        }
    }
}
