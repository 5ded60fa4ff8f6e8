/* Stand-in for the NetEase Yunxin IM SDK (com.netease.nimlib, not served by any registry): the SDK's init options.
 * NIMClient.init ignores them, so the stand-in has no fields. */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
