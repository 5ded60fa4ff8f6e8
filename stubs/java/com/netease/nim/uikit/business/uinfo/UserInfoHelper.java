/* Stand-in for the NetEase Yunxin UIKit (com.netease.nim.uikit, a source module that no registry serves): UserInfoHelper.
 * No profiles are kept, so a user's display name is the account itself. */
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {

    public static String getUserDisplayName(String account) {
        return account;
    }
}
