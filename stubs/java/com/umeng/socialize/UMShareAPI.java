/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): UMShareAPI.
 * No share client app (WeChat, QQ, Weibo) is installed beside the app, so isInstall answers false. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Called by the Umeng common stand-in (UMConfigure.init) with the
     * application context and the Umeng app key; it gives ContextUtil its context.
     */
    public static void init(Context context, String appKey) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * Empty here, whereas the real method passes the result on to the share or login listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
