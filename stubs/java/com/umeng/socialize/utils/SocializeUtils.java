/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): SocializeUtils.
 * Shows or closes a dialog unless its window is gone (its activity finishing), swallowing the window errors. */
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;

public class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isFinishing()) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            android.util.Log.e("SocializeUtils", "dialog show failed", e);
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            android.util.Log.e("SocializeUtils", "dialog dismiss failed", e);
        }
    }
}
