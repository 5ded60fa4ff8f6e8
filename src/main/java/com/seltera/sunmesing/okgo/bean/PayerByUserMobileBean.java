/*
 * Holds four strings describing one payer, each with a getter and a setter that store and return
 * the value unchanged. No format check is made on the mobile number or the image URL, and unset
 * fields read back as null.
 */
package com.seltera.sunmesing.okgo.bean;

public class PayerByUserMobileBean {

    private String payerBranchCode;
    private String payerMobile;
    private String payerRealName;
    private String imgUrl;

    public String getPayerRealName() {
        return payerRealName;
    }

    public void setPayerRealName(String payerRealName) {
        this.payerRealName = payerRealName;
    }

    public String getPayerMobile() {
        return payerMobile;
    }

    public void setPayerMobile(String payerMobile) {
        this.payerMobile = payerMobile;
    }

    public String getPayerBranchCode() {
        return payerBranchCode;
    }

    public void setPayerBranchCode(String payerBranchCode) {
        this.payerBranchCode = payerBranchCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }



}
