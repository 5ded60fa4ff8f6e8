package com.seltera.sunmesing.nim.main;

import android.content.Context;

import com.seltera.sunmesing.nim.DemoCache;
import com.seltera.sunmesing.utils.LogUtils;

/**
 * 云信IM的入口。云信的界面不在本应用中重建，只保留各模块（音视频、实时会话）要求的注销。
 */
public class YunXinIMActivity {

    /**
     * 注销云信账号
     *
     * @param kickOut 是否被踢下线
     */
    public static void logout(Context context, boolean kickOut) {
        LogUtils.i("cl", "云信注销, kickOut: " + kickOut);
        // This only clears the cached account. context is unused, and the saved account and token
        // stay in Preferences.
        DemoCache.setAccount(null);
    }
}
