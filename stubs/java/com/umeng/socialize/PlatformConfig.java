/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): PlatformConfig.
 * The app registers its WeChat and QQ keys here; no share service is reached, so they are not kept. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
