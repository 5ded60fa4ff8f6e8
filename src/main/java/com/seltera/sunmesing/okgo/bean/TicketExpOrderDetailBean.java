package com.seltera.sunmesing.okgo.bean;

/**
 * 体验卡券的核销明细 (Adress.TicketExpOrderDetail)。status: 0 已提交 ...
 */
public class TicketExpOrderDetailBean {

    /**
     * Verification record. status is an int code, so a missing key reads as 0, the same as
     * "submitted".
     */
    private String userName;
    private String mobile;
    private String branchCode;
    private String createDate;
    private int status;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }
}
