package com.seltera.sunmesing.beans;

/**
 * Event detail response.
 */
public class ActiveDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No setters: values come only from the response. A field the response omits stays null,
         * or 0 for isColleted.
         */
        private String id;
        private String userId;
        private String inTitle;
        private String htmlContent;
        private String htmlUrl;
        private String pictureUrl;
        private String createDate;
        private String modifiedOn;
        private int isColleted;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getInTitle() {
            return inTitle;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getModifiedOn() {
            return modifiedOn;
        }

        public int getIsColleted() {
            return isColleted;
        }
    }
}
