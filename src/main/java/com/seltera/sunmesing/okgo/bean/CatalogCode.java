package com.seltera.sunmesing.okgo.bean;

import java.io.Serializable;

/**
 * 活动 (按分类查询的活动页)。ActivityItemsList 是活动里的商品, 列表经 Intent 以 Serializable
 * 传给活动页; Activitys 是活动入口图。
 */
public class CatalogCode {

    /**
     * Serializable so a list of these can go in an Intent extra. Every field added must be
     * serializable too.
     */
    public static class ActivityItemsList implements Serializable {

        private int activityId;
        private int goodsId;
        private String goodsName;
        private String goodsImage;
        private String hospitalName;
        /**
         * Both prices are doubles, so format them for display instead of comparing them exactly.
         */
        private double salePrice;
        private double goodsPrice;
        /**
         * sales is text, not a count, so parse it before doing arithmetic.
         */
        private String sales;

        public int getActivityId() {
            return activityId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getSales() {
            return sales;
        }
    }

    /**
     * Not Serializable, unlike ActivityItemsList, so it cannot go into an Intent extra as it is.
     */
    public static class Activitys {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
