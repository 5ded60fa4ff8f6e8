package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Pick-up address list of a goods item.
 */
public class ShopAddressBean {

    /**
     * Null when absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry pairs a pick-up address with a skuName.
     */
    public static class DataBean {

        private String address;
        private String skuName;

        public String getAddress() {
            return address;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}
