package com.seltera.sunmesing.beans;

/**
 * Merchant header (logo, rating, tags).
 */
public class BusinessHeadPortraitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * commentCount and shopRate read 0 when the response omits them.
         */
        private int commentCount;
        private String shopLogo;
        private double shopRate;
        private String shopShortName;
        private String shopTagsName;

        public int getCommentCount() {
            return commentCount;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public double getShopRate() {
            return shopRate;
        }

        public String getShopShortName() {
            return shopShortName;
        }

        public String getShopTagsName() {
            return shopTagsName;
        }
    }
}
