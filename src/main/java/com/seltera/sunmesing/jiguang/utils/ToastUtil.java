package com.seltera.sunmesing.jiguang.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Toast needs a thread with a Looper, in practice the main thread.
     */
    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
