/* Stand-in for the JMessage IM SDK (not served by any registry): options of JMessageClient.sendMessage.
 * With a read receipt asked for, the message counts one unread receipt until the receiver reads it. */
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
