package com.seltera.sunmesing.beans;

/**
 * Registration response; refData is the new user id.
 */
public class RegisterBean {

    private boolean status;
    private String errorMessage;
    /**
     * A string, not a number, so the id is kept exactly as sent.
     */
    private String refData;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRefData() {
        return refData;
    }
}
