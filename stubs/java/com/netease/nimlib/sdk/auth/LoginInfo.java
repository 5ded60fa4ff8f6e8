/* Stand-in for the NetEase Yunxin IM SDK (com.netease.nimlib, not served by any registry): an account and its
 * token for automatic login. No login is made, so they are not kept. */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    public LoginInfo(String account, String token) {
    }
}
