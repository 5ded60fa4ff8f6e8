/*
 * Holds RefBranchName, BranchCode, TypeCode and RefUserOnlyCode strings together with an int
 * errcode, exposed through plain getters and setters. Unlike the other beans it is not Parcelable,
 * and errcode reads 0 until set.
 */
package com.seltera.sunmesing.okgo.bean;

public class UserDetailsBean {

    private String RefBranchName;


    private String BranchCode;
    private int errcode;
    private String TypeCode;

    public String getRefBranchName() {
        return RefBranchName;
    }

    /**
     * The parameter differs from the capitalized field only in case, and Java is case-sensitive,
     * so the bare assignment targets the field without needing this.
     */
    public void setRefBranchName(String refBranchName) {
        RefBranchName = refBranchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getRefUserOnlyCode() {
        return RefUserOnlyCode;
    }

    public void setRefUserOnlyCode(String refUserOnlyCode) {
        RefUserOnlyCode = refUserOnlyCode;
    }

    private String RefUserOnlyCode;
}
