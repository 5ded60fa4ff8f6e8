package com.seltera.sunmesing.beans;

/**
 * 通用返回：只读 status 和 errorMessage
 */
public class Base2Bean {

    /**
     * A missing status reads as false, the boolean default.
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
