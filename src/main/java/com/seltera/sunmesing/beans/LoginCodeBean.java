package com.seltera.sunmesing.beans;

/**
 * Response of sending a verification code.
 */
public class LoginCodeBean {

    /**
     * Defaults to false when absent, so callers see failure rather than success.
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
