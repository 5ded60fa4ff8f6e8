package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Home pop-up advert response.
 */
public class BannerADBean {

    /**
     * null unless the response set it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String adLink;
        private String alertImage;
        private String linkUrl;

        public String getAdLink() {
            return adLink;
        }

        public String getAlertImage() {
            return alertImage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
