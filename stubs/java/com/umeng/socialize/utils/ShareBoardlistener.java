/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): a tap on the share board.
 * share_media is null when a button added with ShareAction.addButton was tapped. */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
