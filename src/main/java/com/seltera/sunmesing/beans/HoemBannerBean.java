package com.seltera.sunmesing.beans;

/**
 * Home banner item.
 */
public class HoemBannerBean {

    /**
     * All three are raw strings; how linkType picks a target is left to the caller.
     */
    private String linkType;
    private String linkUrl;
    private String pictureUrl;

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
