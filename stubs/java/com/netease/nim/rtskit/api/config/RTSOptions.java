/* Stand-in for the NetEase Yunxin RTS kit (com.netease.nim.rtskit, a source module that no registry serves): the kit's options; apps override logout. */
package com.netease.nim.rtskit.api.config;

import android.content.Context;

public class RTSOptions {

    public void logout(Context context) {
    }
}
