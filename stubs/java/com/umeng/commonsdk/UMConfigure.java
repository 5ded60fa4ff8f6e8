/*
 * Stand-in for the Umeng common SDK (analytics service, not rebuilt): the served 1.5.4 jar has no
 * stack map frames and fails verification on this JVM. init only hands the share SDK its context,
 * as the real one does; it records and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        com.umeng.socialize.UMShareAPI.init(context, appKey);
    }
}
