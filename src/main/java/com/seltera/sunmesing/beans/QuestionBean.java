package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Question detail with its answers.
 */
public class QuestionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getAnswers returns the stored list itself, so changes made through it alter this
         * question.
         */
        private List<AnswersBean> answers;
        private String content;
        private String createDate;
        /**
         * pictures is one String; this class does not split it.
         */
        private String pictures;
        private String title;
        private String userImgUrl;
        private String userRealName;

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPictures() {
            return pictures;
        }

        public String getTitle() {
            return title;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        /**
         * An answer carries its own author fields, separate from the question's userRealName and
         * userImgUrl.
         */
        public static class AnswersBean {

            private String content;
            private String createDate;
            private int id;
            private String pictures;
            private int praiseCount;
            private String userId;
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

            public int getPraiseCount() {
                return praiseCount;
            }

            /**
             * praiseCount is the only mutable field, so a shown count can be changed in place,
             * e.g. set from 3 to 4, while every other field stays as parsed.
             */
            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public String getUserId() {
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
}
