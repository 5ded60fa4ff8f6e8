package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Event list response.
 */
public class ActiveBean {

    /**
     * Nothing here sets data. It stays null unless the response filled it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createOn;
        private String inTitle;
        private String outTitle;
        private String pictureUrl;
        private String id;

        public String getCreateOn() {
            return createOn;
        }

        public String getInTitle() {
            return inTitle;
        }

        public String getOutTitle() {
            return outTitle;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getId() {
            return id;
        }
    }
}
