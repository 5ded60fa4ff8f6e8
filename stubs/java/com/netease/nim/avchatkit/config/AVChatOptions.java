/* Stand-in for the NetEase Yunxin AV chat kit (com.netease.nim.avchatkit, a source module that no registry serves): the kit's options; apps override logout. */
package com.netease.nim.avchatkit.config;

import android.content.Context;

public class AVChatOptions {

    public Class<? extends android.app.Activity> entranceActivity;
    public int notificationIconRes;

    public void logout(Context context) {
    }
}
