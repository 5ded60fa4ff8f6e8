package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Likes received by the user.
 */
public class PraisToUserListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * createDate is a String with no date parsing here, so any ordering by it compares text,
         * not time.
         */
        private String createDate;
        private String praiseUserImgUrl;
        private String praiseUserRealName;
        /**
         * tableType is an int, so a missing key reads as 0, the same as a sent 0.
         */
        private int tableType;
        private String themeDescription;
        private String themeImage;

        public String getCreateDate() {
            return createDate;
        }

        public String getPraiseUserImgUrl() {
            return praiseUserImgUrl;
        }

        public String getPraiseUserRealName() {
            return praiseUserRealName;
        }

        public int getTableType() {
            return tableType;
        }

        public String getThemeDescription() {
            return themeDescription;
        }

        public String getThemeImage() {
            return themeImage;
        }
    }
}
