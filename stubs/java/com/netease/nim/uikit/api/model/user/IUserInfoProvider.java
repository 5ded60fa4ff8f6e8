/* Stand-in for the NetEase Yunxin UIKit (com.netease.nim.uikit, a source module that no registry serves): the source of user profiles
 * that NimUIKit.getUserInfoProvider() returns. */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {

    UserInfo getUserInfo(String account);
}
