/*
 * Holds one category record as plain fields, each with a getter and setter that store and return
 * values unchanged; nothing validates or converts input, so a record never filled reads null
 * strings and 0 for id and propertyCode.
 */
package com.seltera.sunmesing.okgo.bean;

public class AllCategoriesBean {

    private int id;
    private String cloumnCode;
    private String cloumnName;
    private String code;
    private String name;
    /**
     * parentCode is kept as given; no code here checks that it matches another record's code.
     */
    private String parentCode;
    private int propertyCode;
    /**
     * catalogPath is one String with no splitting or format check.
     */
    private String catalogPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCloumnCode() {
        return cloumnCode;
    }

    public void setCloumnCode(String cloumnCode) {
        this.cloumnCode = cloumnCode;
    }

    public String getCloumnName() {
        return cloumnName;
    }

    public void setCloumnName(String cloumnName) {
        this.cloumnName = cloumnName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(int propertyCode) {
        this.propertyCode = propertyCode;
    }

    public String getCatalogPath() {
        return catalogPath;
    }

    public void setCatalogPath(String catalogPath) {
        this.catalogPath = catalogPath;
    }
}
