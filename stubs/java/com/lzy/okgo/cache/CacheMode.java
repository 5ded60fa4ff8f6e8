/* Stand-in for OkGo 3.x (not served by any registry): cache modes. Only the one the app uses. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 不使用缓存 */
    NO_CACHE
}
