/*
 * Stand-in for Tencent's X5 web kernel SDK (tbssdk): the served SDK loads or downloads its kernel
 * from Tencent's hosts at start-up. Here no X5 kernel is loaded and the app keeps the system WebView,
 * as the real SDK does when its kernel is missing.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Loaded);
    }

    /**
     * Both callbacks run at once, on the calling thread, before this returns; the real SDK calls
     * them later, once its kernel is set up.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
