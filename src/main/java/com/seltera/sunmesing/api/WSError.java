package com.seltera.sunmesing.api;

/**
 * 接口请求过程中的错误信息
 */
public class WSError extends Exception {

    /**
     * Checked exception; the message is its only detail.
     */
    public WSError(String message) {
        super(message);
    }
}
