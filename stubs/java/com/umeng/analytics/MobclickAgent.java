/*
 * Stand-in for the Umeng analytics SDK (analytics service, not rebuilt): the served jar fails
 * verification on this JVM. Nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
    }
}
