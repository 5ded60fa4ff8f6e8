/* Stand-in for the JMessage IM SDK (cn.jiguang.sdk:jmessage, not served by any registry; its server
 * can't be had): an in-process IM. Users, one single conversation per owner and target, and the
 * messages in them live in memory in this process, which is the device of the logged-in user.
 * A message sent is stored in the sender's and the receiver's conversation (the receiver's unread count
 * goes up unless they have that chat open). When the receiver is the logged-in user (a message sent by
 * RemoteSide, the other users' side) it is delivered as a MessageEvent to the receivers registered here
 * and posted as a notification whose tap delivers a NotificationClickEvent. Receivers get events through
 * their public one-argument methods named onEvent or onEventMainThread. Callbacks and events run on the
 * main thread. */
package cn.jpush.im.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String ACTION_NOTIFICATION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static final String CHANNEL = "jmessage";

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static Account me;
    /** Target of the single conversation on screen (enterSingleConversation), else null. */
    private static String entered;
    private static Context context;

    /** A user: password (null until registered), avatar and conversations by target. */
    private static class Account extends UserInfo {
        String password;
        File avatar;
        final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Account(String userName) {
            super(userName);
        }
    }

    public static void init(Context ctx, boolean msgRoaming) {
        context = ctx.getApplicationContext();
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message = findMyMessage(intent.getIntExtra("msgId", 0));
                if (message != null) {
                    dispatch(new NotificationClickEvent(message));
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_NOTIFICATION_CLICK);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(clicks, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(clicks, filter);
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Notifications are always posted, whatever the flag. */
    public static void setNotificationFlag(int flag) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            answer(callback, 871301, "用户名或密码为空");
        } else if (accounts.containsKey(userName) && accounts.get(userName).password != null) {
            answer(callback, 898001, "用户已存在");
        } else {
            // A user who was sent messages before registering keeps them.
            account(userName).password = password;
            answer(callback, 0, "Success");
        }
    }

    public static void login(String userName, String password, BasicCallback callback) {
        Account account = accounts.get(userName);
        if (account == null || account.password == null) {
            answer(callback, 801003, "用户不存在");
        } else if (!account.password.equals(password)) {
            answer(callback, 801004, "密码错误");
        } else {
            me = account;
            entered = null;
            answer(callback, 0, "Success");
        }
    }

    public static void logout() {
        me = null;
        entered = null;
    }

    /** The logged-in user, null when logged out. */
    public static UserInfo getMyInfo() {
        return me;
    }

    /** Saves the nickname of userInfo as the logged-in user's. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo userInfo, BasicCallback callback) {
        if (me == null) {
            answer(callback, 871300, "未登录");
        } else if (userInfo == null) {
            answer(callback, 871301, "参数无效");
        } else {
            me.setNickname(userInfo.getNickname());
            answer(callback, 0, "Success");
        }
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (me == null) {
            answer(callback, 871300, "未登录");
        } else if (avatar == null || !avatar.isFile()) {
            answer(callback, 871301, "头像文件不存在");
        } else {
            me.avatar = avatar;
            answer(callback, 0, "Success");
        }
    }

    /** The logged-in user's stored conversation with userName, or null. */
    public static Conversation getSingleConversation(String userName) {
        return me == null ? null : me.conversations.get(userName);
    }

    /** Stand-in internal, for Conversation.createSingleConversation: null when logged out. */
    public static Conversation conversationOfMine(String userName) {
        return me == null || TextUtils.isEmpty(userName) ? null : conversation(me, account(userName));
    }

    /** The logged-in user's conversations, the latest message first; empty when logged out. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (me != null) {
            list.addAll(me.conversations.values());
            Collections.sort(list, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation a, Conversation b) {
                    return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
                }
            });
        }
        return list;
    }

    /** While a chat is open its new messages are not counted unread and not notified. */
    public static void enterSingleConversation(String userName, String appKey) {
        entered = userName;
    }

    public static void enterGroupConversation(long groupId) {
        entered = null;
    }

    public static void exitConversation() {
        entered = null;
    }

    public static Message createSingleTextMessage(String userName, String text) {
        Conversation conversation = conversationOfMine(userName);
        return conversation == null ? null : conversation.createSendMessage(new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, File imageFile) throws FileNotFoundException {
        ImageContent content = new ImageContent(imageFile);
        Conversation conversation = conversationOfMine(userName);
        return conversation == null ? null : conversation.createSendMessage(content);
    }

    public static Message createSingleVoiceMessage(String userName, File voiceFile, int duration) throws FileNotFoundException {
        VoiceContent content = new VoiceContent(voiceFile, duration);
        Conversation conversation = conversationOfMine(userName);
        return conversation == null ? null : conversation.createSendMessage(content);
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /** Sends a message the logged-in user created; the send result goes to its OnSendCompleteCallback. */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        if (message == null) {
            return;
        }
        if (me == null || message.getDirect() != MessageDirect.send || message.getFromUser() != me) {
            answer(message.getOnSendCompleteCallback(), 871300, "未登录");
        } else if (message.getServerMessageId() != null) {
            answer(message.getOnSendCompleteCallback(), 871305, "消息已发送");
        } else {
            deliver(message, options != null && options.isNeedReadReceipt());
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Stand-in internal: delivers an event to the receivers if it is for the logged-in user. */
    public static void postTo(String userName, Object event) {
        if (me != null && me.getUserName().equals(userName)) {
            dispatch(event);
        }
    }

    /** Stand-in internal, for RemoteSide: the service starts again with no accounts; the device is logged out. */
    static void reset() {
        accounts.clear();
        logout();
    }

    /** Stand-in internal, for RemoteSide: userName registers with password and sets its nickname. */
    static void signUp(String userName, String password, String nickname) {
        Account account = account(userName);
        account.password = password;
        account.setNickname(nickname);
    }

    static Account account(String userName) {
        Account account = accounts.get(userName);
        if (account == null) {
            account = new Account(userName);
            accounts.put(userName, account);
        }
        return account;
    }

    static Conversation conversation(Account owner, Account target) {
        Conversation conversation = owner.conversations.get(target.getUserName());
        if (conversation == null) {
            conversation = new Conversation(owner, target);
            owner.conversations.put(target.getUserName(), conversation);
        }
        return conversation;
    }

    static Conversation conversation(String owner, String target) {
        return conversation(account(owner), account(target));
    }

    /** Stores the receiver's copy of a sent message and tells the receiver's side if it is this device. */
    static void deliver(Message message, boolean needReadReceipt) {
        String from = message.getFromUser().getUserName();
        String to = message.getTargetID();
        boolean toMe = me != null && me.getUserName().equals(to);
        boolean open = toMe && from.equals(entered);
        Message copy = conversation(to, from).receive(message, needReadReceipt, !open);
        answer(message.getOnSendCompleteCallback(), 0, "Success");
        if (toMe) {
            dispatch(new MessageEvent(copy));
            if (!open) {
                notify(copy);
            }
        }
    }

    private static Message findMyMessage(int id) {
        if (me != null) {
            for (Conversation conversation : me.conversations.values()) {
                Message message = conversation.getMessage(id);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    private static void notify(Message message) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent click = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(context.getPackageName())
                .putExtra("msgId", message.getId());
        PendingIntent tap = PendingIntent.getBroadcast(context, message.getId(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
                .setContentTitle(message.getFromUser().getDisplayName())
                .setContentText(summary(message))
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(message.getTargetID().hashCode(), builder.build());
    }

    private static String summary(Message message) {
        ContentType type = message.getContentType();
        if (type == ContentType.text) {
            return ((TextContent) message.getContent()).getText();
        }
        return type == ContentType.image ? "[图片]" : type == ContentType.voice ? "[语音]" : "[文件]";
    }

    private static void answer(final BasicCallback callback, final int code, final String desc) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc);
                }
            });
        }
    }

    private static void dispatch(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : receivers) {
                    for (Method method : receiver.getClass().getMethods()) {
                        String name = method.getName();
                        if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                                && method.getParameterTypes().length == 1
                                && method.getParameterTypes()[0].isInstance(event)) {
                            try {
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            }
                        }
                    }
                }
            }
        });
    }
}
