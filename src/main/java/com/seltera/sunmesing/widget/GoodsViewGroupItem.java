package com.seltera.sunmesing.widget;

/**
 * One tag of GoodsViewGroup / GoodsViewGroup2: key is the caller's id, value the text shown.
 */
public class GoodsViewGroupItem {
    private String key;
    private String value;

    /**
     * Both values are stored as given; null is not checked here.
     */
    public GoodsViewGroupItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
