package com.seltera.sunmesing.beans;

/**
 * Gift item.
 */
public class GiftBean {


    /**
     * One gift. isShare is an int, not a boolean.
     */
    public static class DataBean {

        private String goodsName;
        private int isShare;

        public String getGoodsName() {
            return goodsName;
        }

        public int getIsShare() {
            return isShare;
        }
    }
}
