/* Stand-in for the NetEase Yunxin AV chat kit (com.netease.nim.avchatkit, a source module that no registry serves): AVChatKit.
 * No calls are made: init and the providers are accepted and not used. */
package com.netease.nim.avchatkit;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;

public class AVChatKit {

    public static void init(AVChatOptions options) {
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
    }
}
