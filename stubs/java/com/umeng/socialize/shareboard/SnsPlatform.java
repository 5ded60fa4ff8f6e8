/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): a share board entry.
 * mKeyword is an added button's keyword, or the platform's name for a platform entry. */
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
}
