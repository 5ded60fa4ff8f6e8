package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Video tag list response.
 */
public class HotVideoTagsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Only the tab name is carried; there is no id or ordering field.
         */
        private String tabName;

        public String getTabName() {
            return tabName;
        }
    }
}
