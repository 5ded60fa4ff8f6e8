package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Base dictionary rows (education, industry).
 */
public class BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each row has two names only; no id is kept.
         */
        private String businessName;
        private String dataName;

        public String getBusinessName() {
            return businessName;
        }

        public String getDataName() {
            return dataName;
        }
    }
}
