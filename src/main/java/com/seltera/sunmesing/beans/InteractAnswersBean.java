package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Question list response (interaction answers tab).
 */
public class InteractAnswersBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * userId is a String here, while the id of the question itself is an int.
         */
        private String userId;
        private String userRealName;
        private String userImgUrl;
        private String title;
        /**
         * pictures is one String, not a list; splitting it into several images is left to the
         * caller.
         */
        private String pictures;
        private String createDate;
        private String lastAnswerContent;
        private int answerCount;
        /**
         * views and praiseCount are the only fields with setters, so only they can change after
         * the bean is filled.
         */
        private int views;
        private int praiseCount;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getLastAnswerContent() {
            return lastAnswerContent;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
