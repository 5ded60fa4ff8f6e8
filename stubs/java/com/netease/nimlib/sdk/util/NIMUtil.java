/* Stand-in for the NetEase Yunxin IM SDK (com.netease.nimlib, not served by any registry): NIMUtil.
 * isMainProcess: whether this process is the app's main one (its name is the package name). When the
 * process name can't be had, the app is taken to run in one process, the main one. */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class NIMUtil {

    public static boolean isMainProcess(Context context) {
        // Below API 28 no name is read, so every process counts as main, unlike the SDK, which
        // looks the name up on every level.
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName == null || processName.isEmpty() || processName.equals(context.getPackageName());
    }
}
