package com.seltera.sunmesing.utils;

/**
 * 检查更新时打开的应用市场页面 (按手机品牌选各自的市场, 其他品牌用系统的应用市场)。
 */
public class Constants {

    /**
     * Every market link is built from this package id, so it must equal the application id for the
     * store page to open.
     */
    private static final String PACKAGE = "com.seltera.sunmesing";

    /** 系统默认的应用市场 */
    public static final String apkPath = "market://details?id=" + PACKAGE;
    /** 华为 / 荣耀应用市场 */
    public static final String apkPathHuawei = "appmarket://details?id=" + PACKAGE;
    /** vivo 应用商店 */
    public static final String apkPathVivo = "vivomarket://details?id=" + PACKAGE;
    /** 小米应用商店 */
    public static final String apkPathXiaoMi = "mimarket://details?id=" + PACKAGE;
}
