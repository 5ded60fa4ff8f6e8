/* Stand-in for the JMessage IM SDK (not served by any registry): a message arrived for the logged-in
 * user; getMessage() is the copy in their conversation with the sender. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
