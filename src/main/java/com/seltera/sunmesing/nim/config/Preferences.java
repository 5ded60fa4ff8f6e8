package com.seltera.sunmesing.nim.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltera.sunmesing.nim.DemoCache;

/**
 * 云信账号和token，保存在 SharedPreferences 中；没有保存时返回 null
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static String getString(String key) {
        // Returns null when nothing was saved, so callers must handle a missing account or token.
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        // DemoCache.setContext must run first. Otherwise getContext returns null and this throws a
        // NullPointerException.
        return DemoCache.getContext().getSharedPreferences("Yunxin", Context.MODE_PRIVATE);
    }
}
