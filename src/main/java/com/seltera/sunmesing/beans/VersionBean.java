package com.seltera.sunmesing.beans;

/**
 * App version response.
 */
public class VersionBean {

    private boolean status;
    private String errorMessage;
    private DataBean data;

    /**
     * A boolean on the response, separate from the data payload. data can be null, so check it.
     */
    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String name;
        private int version;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        /**
         * An int, so versions compare as numbers rather than by the name string.
         */
        public int getVersion() {
            return version;
        }
    }
}
