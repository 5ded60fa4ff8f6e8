/* Stand-in for the NetEase Yunxin IM SDK (com.netease.nimlib, not served by any registry): NIMClient.
 * The Yunxin service is not rebuilt: init and the notification switches do nothing. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static void toggleNotification(boolean on) {
    }

    public static void toggleRevokeMessageNotification(boolean on) {
    }
}
