/* Stand-in for the NetEase Yunxin RTS kit (com.netease.nim.rtskit, a source module that no registry serves): RTSKit.
 * No real-time sessions are run: init does nothing. */
package com.netease.nim.rtskit;

import com.netease.nim.rtskit.api.config.RTSOptions;

public class RTSKit {

    public static void init(RTSOptions options) {
    }
}
