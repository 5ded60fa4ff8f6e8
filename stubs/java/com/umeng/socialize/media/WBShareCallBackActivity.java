/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): the page that receives
 * Weibo's share answer. No Weibo client answers here, so it closes at once. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
