package com.seltera.sunmesing.okgo.bean;

/**
 * 分享域名 (Adress.getAPPShare): 分享链接都拼在 domainName 后面。
 */
public class AppShareBean {

    /**
     * Links are concatenated onto this, so a missing or extra slash carries through.
     */
    private String domainName;

    public String getDomainName() {
        return domainName;
    }
}
