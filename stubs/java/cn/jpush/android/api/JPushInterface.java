/* Stand-in for the JPush SDK (cn.jpush.android, not served by any registry): JPushInterface.
 * No push service is reached: init, the debug flag and the alias calls record nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
