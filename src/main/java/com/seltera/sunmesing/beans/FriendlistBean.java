package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Friend points records.
 */
public class FriendlistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One points record. quantity is an int. receiveTime stays an unparsed string, and
     * friendMobile is kept as sent.
     */
    public static class DataBean {

        private String friendMobile;
        private int quantity;
        private String receiveTime;
        private String typeName;

        public String getFriendMobile() {
            return friendMobile;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
