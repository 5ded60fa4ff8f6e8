/* Stand-in for the NetEase Yunxin AV chat kit (com.netease.nim.avchatkit, a source module that no registry serves): where the kit gets team member names. */
package com.netease.nim.avchatkit.model;

public interface ITeamDataProvider {

    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
