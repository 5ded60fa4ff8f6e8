package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Trustee candidates.
 */
public class TrusteeListBean {

    /**
     * status and errorMessage default to false and null when the response omits them.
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

        private String branchName;
        private String code;
        /**
         * depositUserId and isDeposit are ints while code is a string; compare them using matching
         * types.
         */
        private int depositUserId;
        private String imgUrl;
        private int isDeposit;
        private String referrerName;

        public String getBranchName() {
            return branchName;
        }

        public String getCode() {
            return code;
        }

        public int getDepositUserId() {
            return depositUserId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsDeposit() {
            return isDeposit;
        }

        public String getReferrerName() {
            return referrerName;
        }
    }
}
