/* Stand-in for the JMessage IM SDK (not served by any registry): the kinds of message content. */
package cn.jpush.im.android.api.enums;

/**
 * The SDK's enum has more kinds, such as location and custom.
 */
public enum ContentType {
    text, image, voice, file
}
