/* Stand-in for the NetEase Yunxin AV chat kit (com.netease.nim.avchatkit, a source module that no registry serves): where the kit gets user profiles and names. */
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {

    UserInfo getUserInfo(String account);

    String getUserDisplayName(String account);
}
