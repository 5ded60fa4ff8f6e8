package com.seltera.sunmesing.beans;

/**
 * Response of a group change.
 */
public class GroupSureBean {

    /**
     * Carries only an outcome flag and a message, with no data.
     */
    private boolean status;
    private String errorMessage;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
