package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Comment list of a theme (post, video, case); comments are the replies under a comment.
 */
public class CommentListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment under a theme. The ids are of mixed types: userId and parentUserId are strings,
     * while themeId and themeUserId are ints. Matching themeUserId against userId therefore needs
     * a conversion.
     */
    public static class DataBean {

        private int id;
        private String userId;
        private String userRealName;
        private String userImgUrl;
        private String content;
        private String pictures;
        private String createDate;
        private String modifiedDate;
        /**
         * floor and type are plain ints. This class gives them no range.
         */
        private int floor;
        private int type;
        private String parentUserId;
        private int themeId;
        private int themeUserId;
        private String themeTitle;
        private String themeContent;
        private String themeImage;
        private List<CommentsBean> comments;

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

        public String getContent() {
            return content;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }

        public int getFloor() {
            return floor;
        }

        public int getType() {
            return type;
        }

        public String getParentUserId() {
            return parentUserId;
        }

        public int getThemeId() {
            return themeId;
        }

        public int getThemeUserId() {
            return themeUserId;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public String getThemeContent() {
            return themeContent;
        }

        public String getThemeImage() {
            return themeImage;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * A reply under the comment. It carries names only, no ids, so this data alone cannot
         * match a reply to a user.
         */
        public static class CommentsBean {

            private String content;
            private String userRealName;
            private String parentRealName;

            public String getContent() {
                return content;
            }

            public String getUserRealName() {
                return userRealName;
            }

            public String getParentRealName() {
                return parentRealName;
            }
        }
    }
}
