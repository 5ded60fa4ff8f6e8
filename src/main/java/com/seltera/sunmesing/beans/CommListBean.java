package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Contact groups with their members.
 */
public class CommListBean {

    /**
     * status and errorMessage arrive in the same response as data. This class does not tie one to
     * the other.
     */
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

    public static class DataBean {

        private String groupName;
        /**
         * count is a separate field, not computed from items, so it can differ from items.size().
         */
        private int count;
        private List<ItemsBean> items;

        public String getGroupName() {
            return groupName;
        }

        public int getCount() {
            return count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * userId is a String here but an int in FollowListBean. Convert one side before
             * comparing.
             */
            private String userId;
            private String name;
            private String imgUrl;
            private String inviter;
            private String mobile;

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getInviter() {
                return inviter;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
