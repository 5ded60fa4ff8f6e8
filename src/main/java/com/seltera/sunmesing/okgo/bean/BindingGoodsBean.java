package com.seltera.sunmesing.okgo.bean;

/**
 * 绑定的设备商品。
 */
public class BindingGoodsBean {

    /**
     * There are no setters, so values come only from deserialization.
     */
    private String name;
    private String imgMainUrl;

    public String getName() {
        return name;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }
}
