package com.seltera.sunmesing.okgo.bean;

/**
 * 首页滚动消息 (Adress.getAppMessage)。
 */
public class AppMessageBean {

    private String content;
    /**
     * Fields are filled from the response by name, so keys must match exactly.
     */
    private String linkUrl;

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
