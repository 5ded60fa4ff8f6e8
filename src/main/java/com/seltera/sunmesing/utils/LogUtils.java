package com.seltera.sunmesing.utils;

import android.util.Log;

/**
 * 日志工具：单参数时使用默认 tag
 */
public class LogUtils {

    private static final String TAG = "sunmesing";

    public static void i(String msg) {
        // Concatenating with "" turns a null message into the text "null", so Log never receives
        // null.
        Log.i(TAG, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
