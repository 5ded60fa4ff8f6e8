/* Stand-in for the JMessage IM SDK (not served by any registry): a message in a conversation. A sent
 * message and the copy in the receiver's conversation are two objects linked to each other. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static int lastId;

    private final int id = ++lastId;
    final Conversation conversation;
    private final MessageContent content;
    private final MessageDirect direct;
    private final UserInfo fromUser;
    private final long createTime = System.currentTimeMillis();
    Long serverMessageId;
    int unreceiptCnt;
    /** The sent message for a received copy, and the other way round. */
    Message peer;
    private BasicCallback onSendComplete;

    Message(Conversation conversation, MessageContent content, MessageDirect direct, UserInfo fromUser) {
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.fromUser = fromUser;
    }

    public int getId() {
        return id;
    }

    /** Null until the message is sent. */
    public Long getServerMessageId() {
        return serverMessageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The user name of the conversation's other side. */
    public String getTargetID() {
        return conversation.getTargetId();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public long getCreateTime() {
        return createTime;
    }

    /** 1 while a read receipt was asked for and the receiver has not read the message, else 0. */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }

    /** Stand-in internal, for JMessageClient. */
    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }
}
