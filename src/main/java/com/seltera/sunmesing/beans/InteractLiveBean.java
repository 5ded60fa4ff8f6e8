package com.seltera.sunmesing.beans;

import java.util.List;

/**
 * Live room list response.
 */
public class InteractLiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String roomTitle;
        /**
         * forecastTime is raw text; no time parsing happens here.
         */
        private String forecastTime;
        /**
         * goodsList may be null or empty. Each item carries only its main image URL.
         */
        private List<GoodsListBean> goodsList;
        /**
         * liveCategory and shareCount stay 0 when never set.
         */
        private int liveCategory;
        private int shareCount;
        private String userName;

        public String getImage() {
            return image;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public int getLiveCategory() {
            return liveCategory;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getUserName() {
            return userName;
        }

        public static class GoodsListBean {

            private String imgMainUrl;

            public String getImgMainUrl() {
                return imgMainUrl;
            }
        }
    }
}
