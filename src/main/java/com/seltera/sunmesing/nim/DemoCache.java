package com.seltera.sunmesing.nim;

import android.content.Context;

/**
 * 云信模块的全局缓存：应用上下文和当前云信账号
 */
public class DemoCache {

    private static Context context;

    private static String account;

    /**
     * Returns null until setContext has run, and both preference classes depend on it.
     */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Only the application context is kept, so a static field never holds on to an Activity.
        // context must not be null.
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
