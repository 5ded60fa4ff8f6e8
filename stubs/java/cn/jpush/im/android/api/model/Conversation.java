/* Stand-in for the JMessage IM SDK (not served by any registry): a single conversation of one user
 * (the owner) with another (the target). Messages are kept in the order they were created; the
 * in-process IM (JMessageClient) keeps one conversation per owner and target. */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;

public class Conversation {
    private static long lastServerId = 100000;

    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** Stand-in internal: conversations are made by JMessageClient. */
    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with userName (the stored one if it exists); null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.conversationOfMine(userName);
    }

    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, content, MessageDirect.send, owner);
        messages.add(message);
        return message;
    }

    /** The @-mention list and custom sender name have no effect in a single conversation. */
    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        return createSendMessage(content);
    }

    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        return createSendMessage(content);
    }

    /**
     * Stand-in internal, for JMessageClient: stores the receiver's copy of a sent message here and
     * gives the sent message its server id.
     */
    public Message receive(Message sent, boolean needReadReceipt, boolean countUnread) {
        Message copy = new Message(this, sent.getContent(), MessageDirect.receive, sent.getFromUser());
        sent.serverMessageId = copy.serverMessageId = ++lastServerId;
        sent.unreceiptCnt = needReadReceipt ? 1 : 0;
        sent.peer = copy;
        copy.peer = sent;
        messages.add(copy);
        if (countUnread) {
            unread++;
        }
        return copy;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getMessage(int id) {
        for (Message message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /** Up to limit messages before the newest offset ones, oldest first. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    /** Marks the conversation read: the senders of the messages read get their read receipts. */
    public boolean resetUnreadCount() {
        unread = 0;
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> metas = new ArrayList<>();
        Conversation senders = null;
        for (Message message : messages) {
            Message sent = message.peer;
            if (message.getDirect() == MessageDirect.receive && sent != null && sent.unreceiptCnt > 0) {
                sent.unreceiptCnt = 0;
                senders = sent.conversation;
                metas.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(sent.serverMessageId, 0));
            }
        }
        if (senders != null) {
            JMessageClient.postTo(senders.owner.getUserName(), new MessageReceiptStatusChangeEvent(senders, metas));
        }
        return true;
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTitle() {
        return target.getDisplayName();
    }

    /** Nothing marks conversations (e.g. as pinned), so the extra is always empty. */
    public String getExtra() {
        return "";
    }
}
