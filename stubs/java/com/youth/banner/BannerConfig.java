/* Stand-in for the youth banner library 1.4.x (com.youth.banner, not served by any registry as 1.x):
 * the banner's option values. Only the one the app names; it also passes the raw ints of its kind. */
package com.youth.banner;

public class BannerConfig {
    /** Indicator gravity: centred (5 is left, 7 is right). */
    public static final int CENTER = 6;
}
