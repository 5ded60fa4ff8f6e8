package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.DouYinActivity;
import com.seltera.sunmesing.activity.hudong.HdPingLunActivity;
import com.seltera.sunmesing.widget.doudemo.holder.ImageViewHolder;
import com.seltera.sunmesing.widget.doudemo.holder.VideoViewHolder;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.HomeHandlers;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/** The short-video feed from the home tab's video banner — play, like, comment, share, scroll on and leave. */
public class ShortVideoTest extends AppTest {

    @Test
    public void aVideoPlaysAndIsLikedOnceCommentedAndShared() throws Exception {
        ActivityController<DouYinActivity> screen = feedFromTheVideoBanner();
        DouYinActivity feed = screen.get();

        RecyclerView pages = feed.findViewById(R.id.rv_page2);
        waitFor(() -> pages.getAdapter().getItemCount() == 4);
        pages.smoothScrollToPosition(1);
        waitFor(() -> video(pages) != null);
        assertEquals("水光针打完第三天，皮肤透亮", video(pages).tv_content.getText().toString());
        assertSame(video(pages).mp_video, JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video(pages).mp_video.currentState);
        assertEquals("http://video-bucket.example/video/2101.mp4", video(pages).mp_video.getCurrentUrl().toString());

        click(video(pages).po_image0);
        waitFor(() -> "1".contentEquals(video(pages).tv_zan.getText()));
        click(video(pages).po_image0);
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, likes("video", "2101"));

        click(video(pages).tv_ping);
        Intent commentsOpened = started(feed, HdPingLunActivity.class);
        HdPingLunActivity comments = Robolectric.buildActivity(HdPingLunActivity.class, commentsOpened).setup().get();
        // its list answers first (else that late answer would show the list without the new comment)
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (String comment : new String[]{"效果真好，求医生", "请问恢复期多久", "价格贵吗"}) {
            click(comments.findViewById(R.id.tv_consultation));
            View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) input.findViewById(R.id.et_context)).setText(comment);
            click(input.findViewById(R.id.tv_reply));
            waitFor(() -> texts(comments).contains(comment));
        }
        assertTrue(texts(comments).contains("李小花"));
        // each comment is a row of its own height, all three in the list's window
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        assertShown(rows);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(rows.getChildAt(i).getHeight() < rows.getHeight() && rows.getChildAt(i).getBottom() <= rows.getHeight());
        }

        click(video(pages).tv_zhuan);
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().table("shares", com.google.gson.JsonObject.class).size());

        // scrolled on while that video plays: it stops and the next one starts; liked; then the feed is left
        VideoViewHolder played = video(pages);
        pages.smoothScrollToPosition(2);
        waitFor(() -> pages.findViewHolderForAdapterPosition(2) != null && played.mp_video.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL);
        VideoViewHolder next = (VideoViewHolder) pages.findViewHolderForAdapterPosition(2);
        assertSame(next.mp_video, JZVideoPlayerManager.getCurrentJzvd());
        click(next.po_image0);
        waitFor(() -> likes("video", "2102") == 1);
        click(feed.findViewById(R.id.img_finish));
        assertTrue(feed.isFinishing());
        screen.pause().stop().destroy();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void aReplyGoesToTheCommentItWasWrittenUnder() throws Exception {
        ActivityController<DouYinActivity> screen = feedFromTheVideoBanner();
        DouYinActivity feed = screen.get();
        RecyclerView pages = feed.findViewById(R.id.rv_page2);
        waitFor(() -> pages.getAdapter().getItemCount() == 4);
        pages.smoothScrollToPosition(1);
        waitFor(() -> video(pages) != null);
        click(video(pages).tv_ping);
        HdPingLunActivity comments = Robolectric.buildActivity(HdPingLunActivity.class, started(feed, HdPingLunActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        for (String comment : new String[]{"效果真好，求医生", "请问恢复期多久"}) {
            click(comments.findViewById(R.id.tv_consultation));
            View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) input.findViewById(R.id.et_context)).setText(comment);
            click(input.findViewById(R.id.tv_reply));
            waitFor(() -> texts(comments).contains(comment));
        }

        // the newest comment is the first row: reply under it
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        click(rows.getChildAt(0).findViewById(R.id.ll_reply));
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_context)).setText("大概一周");
        click(input.findViewById(R.id.tv_reply));
        waitFor(() -> texts(comments).contains("大概一周"));
        Map<String, JsonObject> stored = server.store().table("comments", JsonObject.class);
        JsonObject asked = stored.values().stream().filter(c -> "请问恢复期多久".equals(c.get("content").getAsString())).findFirst().get();
        JsonObject reply = stored.values().stream().filter(c -> "大概一周".equals(c.get("content").getAsString())).findFirst().get();
        assertEquals(asked.get("id").getAsInt(), reply.get("parentId").getAsInt());
        screen.pause().stop().destroy();
    }

    @Test
    public void aCaseLikedAndUnlikedShowsItsCountAsBefore() throws Exception {
        ActivityController<DouYinActivity> screen = feedFromTheVideoBanner();
        RecyclerView pages = screen.get().findViewById(R.id.rv_page2);
        waitFor(() -> caseRow(pages) != null);
        String before = caseRow(pages).tv_zan.getText().toString();
        click(caseRow(pages).po_image0);
        waitFor(() -> caseRow(pages) != null && !before.contentEquals(caseRow(pages).tv_zan.getText()));
        click(caseRow(pages).po_image0);
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && caseRow(pages) != null);
        assertEquals(before, caseRow(pages).tv_zan.getText().toString());
        screen.pause().stop().destroy();
    }

    private static ImageViewHolder caseRow(RecyclerView pages) {
        RecyclerView.ViewHolder row = pages.findViewHolderForAdapterPosition(0);
        return row instanceof ImageViewHolder ? (ImageViewHolder) row : null;
    }

    /** 李小花 taps the home tab's video banner: the short-video feed it opens. */
    private ActivityController<DouYinActivity> feedFromTheVideoBanner() throws Exception {
        login("13800000002", "654321");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Banner videoBanner = home.findViewById(R.id.banner_two);
        waitFor(() -> ((ViewGroup) videoBanner.getChildAt(0)).getChildCount() > 0);
        click(((ViewGroup) videoBanner.getChildAt(0)).getChildAt(0));
        return Robolectric.buildActivity(DouYinActivity.class, started(home, DouYinActivity.class)).setup();
    }

    private static VideoViewHolder video(RecyclerView pages) {
        return (VideoViewHolder) pages.findViewHolderForAdapterPosition(1);
    }

    private long likes(String type, String themeId) {
        return server.store().table("praises", HomeHandlers.Praise.class).values().stream()
                .filter(p -> type.equals(p.tableType) && themeId.equals(p.themeId)).count();
    }
}
