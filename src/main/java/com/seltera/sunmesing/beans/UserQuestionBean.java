package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Question list of the user.
 */
public class UserQuestionBean {

    /**
     * No setter; check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the post and case items, this is not Parcelable, so an item can't go into Intent
     * extras as a Parcelable.
     */
    public static class DataBean {

        private String content;
        private String createDate;
        private int id;
        private String pictures;
        private String userImgUrl;
        private String userRealName;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public String getPictures() {
            return pictures;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }
    }
}
