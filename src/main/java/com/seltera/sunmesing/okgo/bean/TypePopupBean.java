package com.seltera.sunmesing.okgo.bean;

/**
 * 筛选弹窗的一项 (页面自己构造): name 显示, id 作为查询参数。
 */
public class TypePopupBean {

    /**
     * Built in code, not by Gson. Both setters must be called before the popup uses the item.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
