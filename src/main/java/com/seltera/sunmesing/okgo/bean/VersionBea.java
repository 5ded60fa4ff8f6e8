package com.seltera.sunmesing.okgo.bean;

/**
 * 最新版本 (检查更新)。name 是 versionName, version 是 versionCode; update 为 true 时强制更新。
 */
public class VersionBea {

    private String name;
    /**
     * version is the versionCode compared against the installed app. name is only shown in the
     * dialog title.
     */
    private int version;
    private String content;
    private String appLink;
    /**
     * true means a forced update: the dialog cannot be cancelled.
     */
    private boolean update;

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getAppLink() {
        return appLink;
    }

    public boolean isUpdate() {
        return update;
    }
}
