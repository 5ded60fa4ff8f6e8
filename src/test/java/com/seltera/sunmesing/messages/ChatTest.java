package com.seltera.sunmesing.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;
import com.seltera.sunmesing.jiguang.PickImageActivity;
import com.seltera.sunmesing.jiguang.takevideo.CamerasActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.User;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.RemoteSide;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/** Chat with a user, opened as its callers open it (extra targetId) or from a notification tap. */
public class ChatTest extends MessageScreens {

    /** The chat with userId as its openers start it (UiCommon #86 with MyApplication.TARGET_ID). */
    private ChatJGActivity chatWith(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatJGActivity.class)
                .putExtra(MyApplication.TARGET_ID, userId);
        return open(ChatJGActivity.class, intent);
    }

    private static View messages(ChatJGActivity chat) {
        return chat.findViewById(R.id.lv_chat);
    }

    @Test
    public void textAndEmojiTypedAreSentAndShown() throws Exception {
        loginWithIm("13800000002", "654321");
        // 李小花 opens the chat from her fans list, where 张美丽 follows her
        HomeActivity home = messagesTab();
        View fans = page(scFragment(home).getView(), 3);
        waitForText(fans, "张美丽");
        tapRow(fans.findViewById(R.id.listView), 0);
        Intent opened = started(home, ChatJGActivity.class);
        assertEquals("1001", opened.getStringExtra(MyApplication.TARGET_ID));
        ChatJGActivity chat = open(ChatJGActivity.class, opened);
        waitFor(() -> "张美丽".contentEquals(((TextView) chat.findViewById(R.id.jmui_title)).getText()));

        ((EditText) chat.findViewById(R.id.et_chat)).setText("明天见");
        ((EditText) chat.findViewById(R.id.et_chat)).setSelection(3);
        chat.findViewById(R.id.btn_face).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapText(chat.findViewById(R.id.ly_kvml), "\uD83D\uDE0A");
        assertEquals("明天见\uD83D\uDE0A", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        waitForText(messages(chat), "明天见\uD83D\uDE0A");
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());

        Conversation conv = JMessageClient.getSingleConversation("1001");
        assertEquals("明天见\uD83D\uDE0A", ((TextContent) conv.getLatestMessage().getContent()).getText());
        assertTrue(conv.getLatestMessage().getServerMessageId() != null);
    }

    @Test
    public void aMessageReceivedWhileTheChatIsOpenAppearsInIt() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        ChatJGActivity chat = chatWith(other.id);
        waitForText(chat.findViewById(R.id.jmui_title), "赵医生");

        RemoteSide.sendText(other.id, me.id, "术后第三天可以洗脸了");
        waitForText(messages(chat), "术后第三天可以洗脸了");
        // read while open: nothing waits unread in the conversation
        assertEquals(0, JMessageClient.getSingleConversation(other.id).getUnReadMsgCnt());
    }

    @Test
    public void aPictureFromTheAlbumIsSent() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatJGActivity chat = chatWith(other.id);

        chat.findViewById(R.id.btn_multimedia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapText(chat.findViewById(R.id.ly_kvml), "图片");
        Intent pick = started(chat, PickImageActivity.class);
        Album.setPickedPaths(Collections.singletonList(photo("face")));
        PickImageActivity picker = open(PickImageActivity.class, pick);
        waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Conversation conv = JMessageClient.getSingleConversation(other.id);
        waitFor(() -> conv.getLatestMessage() != null && conv.getLatestMessage().getContentType() == ContentType.image);
        assertTrue(conv.getLatestMessage().getServerMessageId() != null);
        ListView list = (ListView) messages(chat);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1)
                .findViewById(R.id.jmui_picture_iv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPhotoAndAVideoShotFromTheChatAreSent() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ChatJGActivity chat = chatWith(other.id);
        chat.findViewById(R.id.btn_multimedia).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        shoot(chat, "拍照");
        Conversation conv = JMessageClient.getSingleConversation(other.id);
        waitFor(() -> conv.getLatestMessage() != null && conv.getLatestMessage().getContentType() == ContentType.image);
        assertTrue(conv.getLatestMessage().getServerMessageId() != null);

        shoot(chat, "录像", "停止");
        waitForText(messages(chat), "[视频]");
        FileContent video = (FileContent) conv.getLatestMessage().getContent();
        assertEquals("mp4", video.getStringExtra("video"));
        assertTrue(video.getLocalPath().endsWith(".mp4") && new File(video.getLocalPath()).isFile());
        assertTrue(conv.getLatestMessage().getServerMessageId() != null);
    }

    /** 拍摄 in the chat's panel, then the camera screen's controls tapped in turn; its result goes back to the chat. */
    private void shoot(ChatJGActivity chat, String... controls) {
        tapText(chat.findViewById(R.id.ly_kvml), "拍摄");
        Intent intent = started(chat, CamerasActivity.class);
        CamerasActivity camera = open(CamerasActivity.class, intent);
        for (String control : controls) {
            tapText(camera.findViewById(android.R.id.content), control);
        }
        assertTrue(camera.isFinishing());
        shadowOf(chat).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void pullingDownShowsOlderMessages() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        for (int i = 1; i <= 20; i++) {
            RemoteSide.sendText(other.id, me.id, "第" + i + "条");
        }
        ChatJGActivity chat = chatWith(other.id);
        ListView list = (ListView) messages(chat);
        // the newest page: 18 of the 20
        waitFor(() -> list.getAdapter().getCount() == 1 + 18);
        assertEquals("第3条", ((TextContent) ((Message) list.getAdapter().getItem(1)).getContent()).getText());

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 300; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> list.getAdapter().getCount() == 1 + 20);
        assertEquals("第1条", ((TextContent) ((Message) list.getAdapter().getItem(1)).getContent()).getText());
    }

    @Test
    public void tappingTheNotificationOfAMessageOpensItsChat() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        HomeActivity home = open(HomeActivity.class, null);

        RemoteSide.sendText(other.id, me.id, "您的预约已确认");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(shadowOf(nm).getAllNotifications().size() - 1);
        assertEquals("您的预约已确认", shadowOf(shown).getContentText().toString());
        shown.contentIntent.send();

        Intent opened = started(home, ChatJGActivity.class);
        assertEquals(other.id, opened.getStringExtra(MyApplication.TARGET_ID));
        ChatJGActivity chat = open(ChatJGActivity.class, opened);
        waitForText(messages(chat), "您的预约已确认");
        assertFalse(chat.isFinishing());
    }

    /** A small picture in the app's cache folder, as the album hands its path over. */
    static String photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, 0xF2C4CE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }
}
