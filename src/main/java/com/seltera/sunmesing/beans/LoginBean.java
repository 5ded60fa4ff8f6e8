package com.seltera.sunmesing.beans;

/**
 * Login response; data is the signed-in user kept in MyApplication.loginInfo.
 */
public class LoginBean {

    /**
     * Defaults to false, so a response without status reads as failed; errorMessage may be null in
     * that case.
     */
    private boolean status;
    private String errorMessage;
    private DataBean data;

    public LoginBean() {
    }

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * setData lets the held user be replaced, or cleared with null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only realname, imgUrl, levelName and levelCode have setters; every other field keeps its
         * first assigned value.
         */
        private String id;
        private String realname;
        /**
         * mobile is a String, so leading zeros and a plus sign survive.
         */
        private String mobile;
        private String branchCode;
        private String imgUrl;
        private String levelName;
        private String refBranchName;
        private String refUserOnlyCode;
        private String typeCode;
        private String refRealName;
        private String refShareCode;
        private String shareCode;
        private String userOnlyCode;
        private String branchName;
        private String code;
        private String homeAddress;
        private String hospitalCode;
        private String levelCode;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getRefBranchName() {
            return refBranchName;
        }

        public String getRefUserOnlyCode() {
            return refUserOnlyCode;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getRefRealName() {
            return refRealName;
        }

        public String getRefShareCode() {
            return refShareCode;
        }

        public String getShareCode() {
            return shareCode;
        }

        public String getUserOnlyCode() {
            return userOnlyCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCode() {
            return code;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }
    }
}
