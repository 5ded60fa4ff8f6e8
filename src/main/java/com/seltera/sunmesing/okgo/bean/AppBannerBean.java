package com.seltera.sunmesing.okgo.bean;

/**
 * 轮播图 (Adress.getAppBanner)。linkType 决定点击后打开的页面, linkUrl 是其参数; imageUrl
 * 可能是完整地址也可能是相对路径。
 */
public class AppBannerBean {

    /**
     * Check for a full address before loading, because relative values need a base prefix.
     */
    private String imageUrl;
    private String linkUrl;
    private String linkType;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkType() {
        return linkType;
    }
}
