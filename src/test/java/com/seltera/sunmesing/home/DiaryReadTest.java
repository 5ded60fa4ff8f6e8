package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.ReleaseDetailActivity;
import com.seltera.sunmesing.activity.home.ReleaseDialogActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.HomeHandlers;

/** Read a diary from the feed; like it (once), follow its author, comment on it and share it. */
public class DiaryReadTest extends AppTest {

    @Test
    public void aDiaryIsReadLikedOnceFollowedCommentedAndShared() throws Exception {
        login("13800000002", "654321");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> texts(home).contains("开眼角恢复日记"));
        RecyclerView feed = home.findViewById(R.id.home_listView);
        click(feed.getChildAt(0));
        Intent opened = started(home, ReleaseDetailActivity.class);
        ReleaseDetailActivity diary = Robolectric.buildActivity(ReleaseDetailActivity.class, opened).setup().get();
        waitFor(() -> texts(diary).contains("术后第3天"));
        assertTrue(texts(diary).contains("开眼角恢复日记") && texts(diary).contains("术后第三天，开始消肿"));
        TextView likes = diary.findViewById(R.id.tv_zan);
        assertEquals("(0)", likes.getText().toString());

        click(diary.findViewById(R.id.img_zan));
        waitFor(() -> "(1)".contentEquals(likes.getText()));
        click(diary.findViewById(R.id.img_zan));
        waitFor(() -> "(0)".contentEquals(likes.getText()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        click(diary.findViewById(R.id.img_zan));
        waitFor(() -> "(1)".contentEquals(likes.getText()));
        assertEquals(1, server.store().table("praises", HomeHandlers.Praise.class).values().stream()
                .filter(p -> "5003".equals(p.themeId)).count());

        TextView follow = diary.findViewById(R.id.tv_follow);
        waitFor(() -> "+关注".contentEquals(follow.getText()));
        click(follow);
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(server.store().table("follows", HomeHandlers.Follow.class).values().stream()
                .anyMatch(f -> "1001".equals(f.userId) && "1002".equals(f.fansId)));

        click(diary.findViewById(R.id.tv_pinglun));
        Intent commentsOpened = started(diary, ReleaseDialogActivity.class);
        ReleaseDialogActivity comments = Robolectric.buildActivity(ReleaseDialogActivity.class, commentsOpened).setup().get();
        waitFor(() -> texts(comments).contains("全部评论(0)"));
        click(comments.findViewById(R.id.tv_consultation));
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_context)).setText("恢复得真快，请问是哪位医生做的？");
        click(input.findViewById(R.id.tv_reply));
        waitFor(() -> texts(comments).contains("全部评论(1)"));
        assertTrue(texts(comments).contains("恢复得真快，请问是哪位医生做的？") && texts(comments).contains("李小花"));

        click(diary.findViewById(R.id.img_right));
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().table("shares", com.google.gson.JsonObject.class).size());
    }

    @Test
    public void aLoggedOutReaderWhoLikesADiaryIsSentToLogIn() throws Exception {
        Intent opened = new Intent().putExtra("id", "5003");
        ReleaseDetailActivity diary = Robolectric.buildActivity(ReleaseDetailActivity.class, opened).setup().get();
        waitFor(() -> texts(diary).contains("术后第3天"));
        click(diary.findViewById(R.id.img_zan));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(diary, LoginActivity.class);
        assertEquals("(0)", ((TextView) diary.findViewById(R.id.tv_zan)).getText().toString());
    }
}
