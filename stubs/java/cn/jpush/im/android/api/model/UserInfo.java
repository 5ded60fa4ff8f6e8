/* Stand-in for the JMessage IM SDK (not served by any registry): an IM user. The instances are the
 * in-process IM's own records (JMessageClient), so a nickname set here is what others see. */
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

public abstract class UserInfo {

    /**
     * The SDK's Field also has gender, region and others.
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;

    protected UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname, or the user name while none is set. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    /** All users of the stand-in belong to one app, which has no key. */
    public String getAppKey() {
        return "";
    }
}
