package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Users followed by the user.
 */
public class FollowListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One followed user. userId is an int here but a String in CommListBean and CommentListBean.
     * Convert before comparing.
     */
    public static class DataBean {

        private String createDate;
        private int userId;
        private String userImgUrl;
        private String userRealName;

        public String getCreateDate() {
            return createDate;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }
    }
}
