/* Stand-in for the JMessage IM SDK (not served by any registry): the user tapped the notification that
 * the in-process IM posted for a received message. */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
