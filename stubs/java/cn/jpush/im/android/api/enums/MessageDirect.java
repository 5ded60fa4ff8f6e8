/* Stand-in for the JMessage IM SDK (not served by any registry): whether a message was sent by the
 * conversation's owner or received by them. */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
