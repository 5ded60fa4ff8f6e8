package com.seltera.sunmesing.okgo.bean;

/**
 * 数据字典的一项 (Adress.getBaseDataDic): dataName 显示, dataCode 作为查询参数。和 BusinessCodeBean
 * 同一张表, 但那个接口不经 LzyResponse 包装, 字段是大写开头的键名; 这里的键是 dataCode / dataName。
 */
public class BaseDataDicBean {

    /**
     * The field names must equal the JSON keys dataCode and dataName, or both stay null.
     */
    private String dataCode;
    private String dataName;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
