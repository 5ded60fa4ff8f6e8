package com.seltera.sunmesing.beans;

/**
 * Response of a share registration; data.id is the share id appended to share links.
 */
public class ShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as a string so it can be appended to share links unchanged.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
