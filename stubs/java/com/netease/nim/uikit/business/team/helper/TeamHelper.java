/* Stand-in for the NetEase Yunxin UIKit (com.netease.nim.uikit, a source module that no registry serves): TeamHelper.
 * No team data is kept, so a member's display name is the account itself. */
package com.netease.nim.uikit.business.team.helper;

public class TeamHelper {

    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return account;
    }

    public static String getTeamMemberDisplayName(String teamId, String account) {
        return account;
    }
}
