/* Part of the stand-in for the JMessage IM SDK, not an SDK class: the other users' side of the
 * in-process IM, for tests and the start command: the accounts the service has (its other users' sign-ups) and what
 * those users do. Users named here need not be registered. */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;

public final class RemoteSide {

    private RemoteSide() {
    }

    /** The IM service starts again (a new run, or between tests): no accounts, conversations or messages. */
    public static void reset() {
        JMessageClient.reset();
    }

    /** userName signs up from another device as the app does: registers with password and sets its nickname. */
    public static void signUp(String userName, String password, String nickname) {
        JMessageClient.signUp(userName, password, nickname);
    }

    /** fromUser sends text to toUser (asking for a read receipt); returns the sent message. */
    public static Message sendText(String fromUser, String toUser, String text) {
        Message message = JMessageClient.conversation(fromUser, toUser).createSendMessage(new TextContent(text));
        JMessageClient.deliver(message, true);
        return message;
    }

    /** reader opens the chat with peer: its unread count goes to 0 and peer gets the read receipts. */
    public static void read(String reader, String peer) {
        JMessageClient.conversation(reader, peer).resetUnreadCount();
    }
}
