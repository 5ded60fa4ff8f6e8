package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Fans of the user.
 */
public class FansToUserListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One fan. fansId is an int. createDate is an unparsed string, so sorting by it compares text.
     */
    public static class DataBean {

        private String createDate;
        private String fansImgUrl;
        private String fansRealName;
        private int fansId;

        public String getCreateDate() {
            return createDate;
        }

        public String getFansImgUrl() {
            return fansImgUrl;
        }

        public String getFansRealName() {
            return fansRealName;
        }

        public int getFansId() {
            return fansId;
        }
    }
}
