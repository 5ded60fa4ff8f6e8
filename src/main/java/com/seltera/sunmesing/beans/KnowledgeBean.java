package com.seltera.sunmesing.beans;

/**
 * Encyclopedia entry detail.
 */
public class KnowledgeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Raw HTML text; this class does no escaping or parsing.
         */
        private String htmlContent;

        public String getHtmlContent() {
            return htmlContent;
        }
    }
}
