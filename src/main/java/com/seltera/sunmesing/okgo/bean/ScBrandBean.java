package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 商城店铺 (品牌) 列表的一项 (Adress.getShopList)。goodsList 是店铺的前几件商品, 用作缩略图。
 */
public class ScBrandBean {

    private String shopCode;
    private String shopName;
    private String shopLogo;
    private String shopTag;
    /**
     * shopRate is text, not a number.
     */
    private String shopRate;
    private int newGoodsCount;
    private int saleCount;
    /**
     * Null when the key is absent. The list can hold any number of items, including none.
     */
    private List<GoodsListBean> goodsList;

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopTag() {
        return shopTag;
    }

    public String getShopRate() {
        return shopRate;
    }

    public int getNewGoodsCount() {
        return newGoodsCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * This is not FenLeiBean.GoodsListBean. This nested type holds only imgMainUrl, so refer to it
     * through its outer class.
     */
    public static class GoodsListBean {

        private String imgMainUrl;

        public String getImgMainUrl() {
            return imgMainUrl;
        }
    }
}
