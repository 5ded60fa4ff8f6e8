package com.seltera.sunmesing.beans;

/**
 * 通用返回：status、errorMessage 和字符串 data
 */
public class BaseBean {

    private boolean status;
    private String errorMessage;
    /**
     * data is a plain string here, not an object.
     */
    private String data;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getData() {
        return data;
    }
}
