/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): the share board's look.
 * The stand-in board (ShareAction.open) draws nothing, so these settings are not kept. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public void setShareboardPostion(int position) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }
}
