package com.seltera.sunmesing.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * 云信SDK的初始化参数和缓存目录
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        // Returns the SDK defaults, and context is not used.
        return new SDKOptions();
    }

    /**
     * 云信缓存目录：外部缓存目录（没有时用内部缓存目录）下的 nim
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache dir can be null, e.g. when shared storage is unavailable, so the
        // internal cache is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + "/nim";
    }
}
