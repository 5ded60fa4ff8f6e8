package com.seltera.sunmesing.okgo.bean;

/**
 * 卡券分类 (Adress.getTickeCode): dataName 显示, dataCode 作为查询参数。
 */
public class KaQuanCodeBean {

    /**
     * dataCode is text. Pass it unchanged, never the display name.
     */
    private String dataCode;
    private String dataName;

    public String getDataCode() {
        return dataCode;
    }

    public String getDataName() {
        return dataName;
    }
}
