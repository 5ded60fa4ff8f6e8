/*
 * Holds one record of codes, names and a path as plain fields with matching accessors. code and
 * parentCode are both Strings, but nothing here links records into a tree or checks that a parent
 * exists, and catalogPath is stored unparsed.
 */
package com.seltera.sunmesing.okgo.bean;

public class ProjectsBean {

    private int id;
    private String cloumnCode;
    private String cloumnName;
    private String code;
    private String name;
    private String parentCode;
    /**
     * Unlike the string codes, propertyCode is an int and reads 0 when never set, while an unset
     * String code reads null.
     */
    private int propertyCode;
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
