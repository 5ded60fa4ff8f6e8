package com.seltera.sunmesing.okgo.bean;

/**
 * 商城首页的分类标签 (Adress.getShoppingTags)。code 作为 catalogCode 打开分类商品。
 */
public class ShoppingTagsBean {

    /**
     * Passed on as catalogCode. tagName and imgUrl are only displayed.
     */
    private String code;
    private String tagName;
    private String imgUrl;

    public String getCode() {
        return code;
    }

    public String getTagName() {
        return tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
