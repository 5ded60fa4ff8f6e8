/* Stand-in for the NetEase Yunxin UIKit (com.netease.nim.uikit, a source module that no registry serves): UIKit's init options. */
package com.netease.nim.uikit.api;

public class UIKitOptions {

    public String appCacheDir;
}
