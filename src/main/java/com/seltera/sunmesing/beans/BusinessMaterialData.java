package com.seltera.sunmesing.beans;

/**
 * Merchant detail response.
 */
public class BusinessMaterialData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No setters: every field comes from the response, and omitted ones stay null or 0.
         */
        private String addrDetail;
        private String branchName;
        private String city;
        private int commentCount;
        private String mapAddress;
        private String mobile;
        private String province;
        private String shopDesc;
        private String shopLogo;
        private String shopName;
        /**
         * shopRate is a double. commentCount is an int.
         */
        private double shopRate;
        private String shopShortName;
        private String shopTagsName;

        public String getAddrDetail() {
            return addrDetail;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCity() {
            return city;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getMapAddress() {
            return mapAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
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
