package com.seltera.sunmesing.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.User;
import cn.jpush.im.android.api.JMessageClient;

/** The rules the chat rests on: what is sent where, what is refused. */
public class ChatRulesTest extends MessageScreens {

    /**
     * Opened the way its callers open it; MessageScreens closes it after the test.
     */
    private ChatJGActivity chatWith(String userId) {
        return open(ChatJGActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatJGActivity.class)
                .putExtra(MyApplication.TARGET_ID, userId));
    }

    @Test
    public void aTextSentShowsInTheChatAndInTheOtherUsersListWithOneUnread() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        ChatJGActivity chat = chatWith(other.id);
        ((EditText) chat.findViewById(R.id.et_chat)).setText("周末有空吗");
        chat.findViewById(R.id.btn_send).performClick();
        waitForText(chat.findViewById(R.id.lv_chat), "周末有空吗");

        // the other user logs in on this device and opens 消息 → 私信
        loginWithIm(other.mobile, "123456");
        HomeActivity home = messagesTab();
        ListView list = conversationList(page(scFragment(home).getView(), 0));
        // Rows 0 and 1 are the list's header rows, so a conversation row exists only once the
        // count passes 2.
        waitFor(() -> list.getCount() > 2 && shown(list).contains("王小美"));
        String row = shown(list.getAdapter().getView(2, null, list));
        // The row starts with the sender's name and the text and ends with the unread badge: 1,
        // since one message was sent.
        assertTrue(row, row.startsWith("王小美\n周末有空吗\n"));
        assertTrue(row, row.endsWith("\n1\n"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        ChatJGActivity chat = chatWith(other.id);
        View send = chat.findViewById(R.id.btn_send);
        // An empty input hides the send button; the click below goes through anyway to show that
        // nothing gets sent.
        assertEquals(View.GONE, send.getVisibility());

        send.performClick();
        ListView list = chat.findViewById(R.id.lv_chat);
        assertEquals(1, list.getAdapter().getCount());   // the drop-down header only
        assertEquals(0, JMessageClient.getSingleConversation(other.id).getAllMessage().size());
    }

    @Test
    public void withoutTheImLoginTheChatClosesWithATip() throws Exception {
        login("13800000001", "123456");
        // Only created, not set up: this login skips the IM, and the screen is expected to finish
        // during onCreate.
        ChatJGActivity chat = controller(ChatJGActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatJGActivity.class)
                .putExtra(MyApplication.TARGET_ID, "1002")).create().get();
        assertTrue(chat.isFinishing());
        assertEquals("您的设备暂不支持此功能，请更换手机重试", ShadowToast.getTextOfLatestToast());
    }
}
