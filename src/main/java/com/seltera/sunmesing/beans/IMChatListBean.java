package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Chat partner list response.
 */
public class IMChatListBean {

    /**
     * Defaults to false, so a response without status reads as a failure.
     */
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * createOn is kept as unparsed text.
         */
        private String createOn;
        private String id;
        private String imgUrl;
        private String realname;

        public String getCreateOn() {
            return createOn;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRealname() {
            return realname;
        }
    }
}
