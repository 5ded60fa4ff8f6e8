package com.seltera.sunmesing.okgo.bean;

/**
 * “我的”页面功能格子的一项 (页面自己构造): 名称、图标 (drawable 资源 id) 和类型, 类型决定点击后做什么。
 */
public class ModelMainItem {

    private String name;
    /**
     * image holds a drawable resource id, not a URL. There are no setters, so an item never
     * changes after it is built.
     */
    private int image;
    private int type;

    public ModelMainItem(String name, int image, int type) {
        this.name = name;
        this.image = image;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
