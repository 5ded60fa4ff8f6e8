package com.seltera.sunmesing.okgo.bean;

import java.util.List;

/**
 * 门店推荐统计 (Adress.getServiceShopRefCount): 每个门店的推荐数, children 按商品细分。
 */
public class SalesStatisticsBean {

    private String branchName;
    private String imgUrl;
    private String phoneNumber;
    /**
     * This is the branch total. The children carry per-goods counts under the same key name,
     * refCount.
     */
    private int refCount;
    /**
     * Null when the key is absent, and empty for an empty array.
     */
    private List<ChildrenBean> children;

    public String getBranchName() {
        return branchName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRefCount() {
        return refCount;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private String goodsName;
        private int refCount;

        public String getGoodsName() {
            return goodsName;
        }

        public int getRefCount() {
            return refCount;
        }
    }
}
