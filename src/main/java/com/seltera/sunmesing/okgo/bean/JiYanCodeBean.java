package com.seltera.sunmesing.okgo.bean;

/**
 * 极验第一步 (Adress.getJiYanCode): getResponseStr 是交给验证 SDK 的 JSON 文本 (success, gt,
 * challenge), 第二步要把 userId 和 gtServerStatus 带回去。
 */
public class JiYanCodeBean {

    /**
     * The field is named after its key, hence the doubled getter name getGetResponseStr.
     */
    private String getResponseStr;
    /**
     * This is an int code. Send its value back unchanged.
     */
    private int gtServerStatus;
    private String userId;

    public String getGetResponseStr() {
        return getResponseStr;
    }

    public int getGtServerStatus() {
        return gtServerStatus;
    }

    public String getUserId() {
        return userId;
    }
}
