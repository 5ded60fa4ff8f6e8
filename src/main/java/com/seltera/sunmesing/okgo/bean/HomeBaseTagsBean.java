package com.seltera.sunmesing.okgo.bean;

/**
 * 首页分类标签 (Adress.getAppHomeBaseTags)。moduleType: "1" 打开分类商品 (code 为分类), "2"
 * 打开更多分类。
 */
public class HomeBaseTagsBean {

    private String code;
    private String tagName;
    private String imgUrl;
    /**
     * moduleType is text. A missing key leaves null, which matches neither "1" nor "2".
     */
    private String moduleType;

    public String getCode() {
        return code;
    }

    public String getTagName() {
        return tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModuleType() {
        return moduleType;
    }
}
