/* Stand-in for the JMessage IM SDK (cn.jiguang.sdk:jmessage, not served by any registry): BasicCallback.
 * Answers of the in-process IM (JMessageClient) arrive here on the main thread; code 0 means success. */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
