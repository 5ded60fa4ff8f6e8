package com.seltera.sunmesing.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.RootActivity;
import com.seltera.sunmesing.activity.cases.CommentListActivity;
import com.seltera.sunmesing.activity.home.ReleaseDetailActivity;
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.me.MyNewsActivity;
import com.seltera.sunmesing.beans.CommentsToUserListBean;
import com.seltera.sunmesing.jiguang.ChatJGActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.User;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.RemoteSide;

/** The 消息 tab (and 我的 → 粉丝, the same tabs): private messages, notices, likes, fans, comments. */
public class MessagesTabTest extends MessageScreens {

    @Test
    public void privateMessagesListTheChatsWithTheirUnreadCountAndOpenThem() throws Exception {
        User me = newUser("王小美");
        User other = newUser("赵医生");
        loginWithIm(me.mobile, "123456");
        RemoteSide.sendText(other.id, me.id, "在吗");
        RemoteSide.sendText(other.id, me.id, "明天复诊");

        HomeActivity home = messagesTab();
        ListView list = conversationList(page(scFragment(home).getView(), 0));
        waitFor(() -> list.getCount() > 2 && shown(list).contains("赵医生"));
        String row = shown(list.getAdapter().getView(2, null, list));
        assertTrue(row, row.startsWith("赵医生\n明天复诊\n") && row.endsWith("\n2\n"));

        tapRow(list, 2);
        Intent opened = started(home, ChatJGActivity.class);
        assertEquals(other.id, opened.getStringExtra(MyApplication.TARGET_ID));
        assertEquals(2, opened.getIntExtra("unReadMsg", 0));
        ChatJGActivity chat = open(ChatJGActivity.class, opened);
        waitForText(chat.findViewById(R.id.lv_chat), "明天复诊");
        assertTrue(shown(chat.findViewById(R.id.lv_chat)).contains("在吗"));
    }

    @Test
    public void aLikeOnMyDiaryShowsUnderLikes() throws Exception {
        // 李小花 likes 张美丽's diary from its page (opened as the feed opens it)
        login("13800000002", "654321");
        ReleaseDetailActivity diary = open(ReleaseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseDetailActivity.class).putExtra("id", "5003"));
        waitForText(diary.findViewById(android.R.id.content), "开眼角恢复日记");
        diary.findViewById(R.id.img_zan).performClick();
        waitFor(() -> "(1)".contentEquals(((TextView) diary.findViewById(R.id.tv_zan)).getText()));

        login("13800000001", "123456");
        HomeActivity home = messagesTab();
        View likes = page(scFragment(home).getView(), 2);
        waitForText(likes, "李小花");
        String row = shown(((ListView) likes.findViewById(R.id.listView)).getChildAt(0));
        assertTrue(row, row.startsWith("李小花\n") && row.endsWith("开眼角恢复日记\n"));
    }

    @Test
    public void fansAndCommentsShowWhoFollowedAndWhatWasSaidAndADiaryCommentsThreadTakesAReply() throws Exception {
        login("13800000002", "654321");
        HomeActivity home = messagesTab();
        View fans = page(scFragment(home).getView(), 3);
        waitForText(fans, "关注了您！");
        assertTrue(shown(fans).startsWith("张美丽\n2019-10-11 08:02\n关注了您！"));

        View comments = page(scFragment(home).getView(), 4);
        waitForText(comments, "恢复得真自然，请问在哪家医院做的？");
        assertTrue(shown(comments).startsWith("张美丽\n恢复得真自然，请问在哪家医院做的？\n2019-10-16 08:00\n双眼皮 开眼角"));
        assertTrue(shown(comments).contains("张美丽\n恢复得好快，求医院\n2019-10-11 08:00\n双眼皮术后一个月，眼睛有神多了"));   // on her diary
        tapRow(comments.findViewById(R.id.listView), 0);
        Intent opened = started(home, CommentListActivity.class);
        assertEquals(4, opened.getIntExtra("comment", 0));
        CommentsToUserListBean.DataBean bean = opened.getParcelableExtra("bean");
        assertEquals(2001, bean.getThemeId());
        assertEquals(6, bean.getType());

        // the comment on her diary opens the same thread screen, with its reply; her reply joins it
        ListView rows = comments.findViewById(R.id.listView);
        int row = 0;
        while (!shown(rows.getAdapter().getView(row, null, rows)).contains("恢复得好快，求医院")) row++;
        tapRow(rows, row);
        Intent diaryThread = started(home, CommentListActivity.class);
        RecyclerView thread = open(CommentListActivity.class, diaryThread).findViewById(R.id.recyclerView);
        waitForText(thread, "恢复得好快，求医院");
        assertTrue(shown(thread).contains("李小花: 星悦医疗美容医院，王立医生"));
        thread.getChildAt(0).findViewById(R.id.ll_reply).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.et_context)).setText("下周还要去复查一次");
        box.getContentView().findViewById(R.id.tv_reply).performClick();
        waitFor(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView again = open(CommentListActivity.class, diaryThread).findViewById(R.id.recyclerView);
        waitForText(again, "李小花: 下周还要去复查一次");
    }

    @Test
    public void aDeliveredPushIsListedUnderNoticesAndOpeningItOpensItsPage() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = messagesTab();
        View notices = page(scFragment(home).getView(), 1);
        waitForText(notices, "暂无消息");

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        HomeActivity again = messagesTab();
        View stored = page(scFragment(again).getView(), 1);
        waitForText(stored, "全场项目八折");
        assertTrue(shown(stored).contains("双十一活动"));
        tapRow(stored.findViewById(R.id.listView), 0);
        assertEquals("http://h5.example/sale.html", started(again, H5Activity.class).getStringExtra("linkUrl"));

        // tapped in the notification bar: the app starts from its launcher with the link, and the main page opens it
        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        RootActivity root = open(RootActivity.class, started(again, RootActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        HomeActivity main = open(HomeActivity.class, started(root, HomeActivity.class));
        assertEquals("http://h5.example/sale.html", started(main, H5Activity.class).getStringExtra("linkUrl"));
    }

    /** The broadcast the JPush SDK delivers for a notification of the 双十一 sale. */
    private static void push(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "双十一活动")
                .putExtra(JPushInterface.EXTRA_ALERT, "全场项目八折")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"linkUrl\":\"http://h5.example/sale.html\",\"show_type\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myNewsShowsTheSameTabs() throws Exception {
        login("13800000002", "654321");
        MyNewsActivity news = open(MyNewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNewsActivity.class));
        View root = news.findViewById(android.R.id.content);
        assertTrue(shown(root).startsWith("私信\n评论\n赞\n粉丝\n通知\n"));
        View comments = page(root, 1);
        waitForText(comments, "恢复得真自然，请问在哪家医院做的？");
        View likes = page(root, 2);
        waitForText(likes, "双眼皮术后一个月，眼睛有神多了");
        assertTrue(shown(likes).startsWith("张美丽\n"));
    }
}
