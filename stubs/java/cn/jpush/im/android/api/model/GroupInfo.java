/* Stand-in for the JMessage IM SDK (not served by any registry): a group. The in-process IM makes no
 * groups (the app only opens single chats), so nothing creates one. */
package cn.jpush.im.android.api.model;

import java.util.List;

public abstract class GroupInfo {

    public abstract long getGroupID();

    public abstract String getGroupName();

    public abstract List<UserInfo> getGroupMembers();

    public abstract UserInfo getGroupMemberInfo(String userName, String appKey);
}
