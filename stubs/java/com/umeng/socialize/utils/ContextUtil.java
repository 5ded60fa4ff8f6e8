/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): ContextUtil.
 * It holds the application context that the SDK is given: UMShareAPI.init (called by the served
 * UMConfigure.init), UMShareAPI.get and the ShareAction constructor set it. */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context appContext) {
        if (appContext != null) {
            context = appContext;
        }
    }

    /** The app's package name, or null before the SDK has been given a context. */
    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
