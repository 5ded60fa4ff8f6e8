package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Friend group list response.
 */
public class GroupListBean {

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

    /**
     * One group. id is an int. name is kept as sent and is not checked for duplicates here.
     */
    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
