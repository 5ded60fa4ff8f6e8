package com.seltera.sunmesing.nim.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltera.sunmesing.nim.DemoCache;

/**
 * 云信的用户设置，保存在 SharedPreferences 中
 */
public class UserPreferences {

    private final static String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    // 消息提醒，默认打开
    public static boolean getNotificationToggle() {
        // A missing key reads as true, so reminders stay on until explicitly turned off.
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    private static SharedPreferences getSharedPreferences() {
        // This is a separate file from Preferences' "Yunxin", and it also needs
        // DemoCache.setContext first.
        return DemoCache.getContext().getSharedPreferences("Yunxin.user", Context.MODE_PRIVATE);
    }
}
