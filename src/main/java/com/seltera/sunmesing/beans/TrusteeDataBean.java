package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Current trustee of the user.
 */
public class TrusteeDataBean {

    private boolean status;
    private String errorMessage;
    /**
     * A list even though it describes the current trustee; it may hold zero or several entries and
     * is null if absent.
     */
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

        public String getBranchName() {
            return branchName;
        }
    }
}
