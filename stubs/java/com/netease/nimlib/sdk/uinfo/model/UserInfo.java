/* Stand-in for the NetEase Yunxin IM SDK (com.netease.nimlib, not served by any registry): a user's profile, only named as a type. */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
}
