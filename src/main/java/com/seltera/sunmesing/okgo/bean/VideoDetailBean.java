package com.seltera.sunmesing.okgo.bean;

/**
 * 视频关联的商品。
 */
public class VideoDetailBean {

    public static class GoodsInfoBean {

        private String goodsName;
        private String goodsSubTitle;
        private String imgMainUrl;
        /**
         * Prices are doubles taken straight from JSON.
         */
        private double salePrice;
        private double oldPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSubTitle() {
            return goodsSubTitle;
        }

        public String getImgMainUrl() {
            return imgMainUrl;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
