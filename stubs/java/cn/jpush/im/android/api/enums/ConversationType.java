/* Stand-in for the JMessage IM SDK (not served by any registry): conversation kinds. The stand-in only
 * makes single (one-to-one) conversations. */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
