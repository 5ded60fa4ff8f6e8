/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): ShareAction and its share board.
 * No share service is reached. share() calls the UMShareListener as a finished share does: onStart, then onResult.
 * open() stands for a user who opens the board and taps its first entry: the first platform of the display list
 * (or, with no display list, the first added button, given with a null SHARE_MEDIA). That entry goes to the
 * ShareBoardlistener if one is set; otherwise the board shares to it through share(). */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<String> buttonKeywords = new ArrayList<>();

    public ShareAction(Activity activity) {
        if (activity != null) {
            ContextUtil.setContext(activity.getApplicationContext());
        }
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    /** A custom board button; tapping it gives the board listener its keyword and a null platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttonKeywords.add(keyword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * Both callbacks run before share() returns, on the calling thread; the real SDK reports the
     * result only after the share client answers.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    public void open(ShareBoardConfig config) {
        SnsPlatform snsPlatform = new SnsPlatform();
        SHARE_MEDIA media = null;
        if (displayList.length > 0) {
            media = displayList[0];
            snsPlatform.mKeyword = media.name();
        } else if (!buttonKeywords.isEmpty()) {
            snsPlatform.mKeyword = buttonKeywords.get(0);
        } else {
            return;
        }
        if (boardListener != null) {
            boardListener.onclick(snsPlatform, media);
        } else if (media != null) {
            platform = media;
            share();
        }
    }
}
