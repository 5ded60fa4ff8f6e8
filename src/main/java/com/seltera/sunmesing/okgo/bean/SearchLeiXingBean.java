package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 搜索的栏目 (Adress.getSearchBoxColumn): businessCode / businessName 是栏目, dataName
 * 是该栏目的热门搜索词。
 */
public class SearchLeiXingBean {

    /**
     * businessCode identifies the column for the search request, and businessName is only shown.
     */
    private String businessCode;
    private String businessName;
    /**
     * Null when the server sends no hot words; check before iterating.
     */
    private List<DataNameBean> dataName;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public List<DataNameBean> getDataName() {
        return dataName;
    }

    public static class DataNameBean {

        private String dataName;

        public String getDataName() {
            return dataName;
        }
    }
}
