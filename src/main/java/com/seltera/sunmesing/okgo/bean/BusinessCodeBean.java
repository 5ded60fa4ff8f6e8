/*
 * Carries one business-code entry as fields with paired accessors that assign and return values
 * directly, with no validation, so unset strings read null, Id reads 0 and IsEnabled reads false.
 */
package com.seltera.sunmesing.okgo.bean;

public class BusinessCodeBean {

    /**
     * Fields start with a capital while setter parameters are lowercase, which is what lets each
     * setter assign without this; if the two names were made identical, a bare assignment would
     * only set the parameter to itself.
     */
    private int Id;
    private String BusinessCode;
    private String DataCode;
    private String DataName;
    private boolean IsEnabled;
    private String BusinessName;
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        BusinessCode = businessCode;
    }

    public String getDataCode() {
        return DataCode;
    }

    public void setDataCode(String dataCode) {
        DataCode = dataCode;
    }

    public String getDataName() {
        return DataName;
    }

    public void setDataName(String dataName) {
        DataName = dataName;
    }

    public boolean isIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
