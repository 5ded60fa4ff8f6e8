package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.PlayVideoActivity;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Play a single video, here one of my videos from 我的发布, and leave it. */
public class PlayVideoTest extends InteractionTest {

    @Test
    public void tappedVideoPlaysWithItsAuthorAndViews() throws Exception {
        login("13800000002", "654321");
        MyReleaseActivity release = openMyRelease(2, "水光针术后第三天");
        RecyclerView videos = null;
        for (RecyclerView list : views(release.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.isShown()) videos = list;
        }
        videos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent next = shadowOf(release).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PlayVideoActivity> screen = Robolectric.buildActivity(PlayVideoActivity.class, next).setup();
        PlayVideoActivity play = screen.get();
        assertTrue(texts(play).contains("李小花"));
        assertTrue(texts(play).contains("观看人数：128"));
        JCVideoPlayerStandard player = play.findViewById(R.id.video_Player);
        assertEquals("http://video-bucket.example/video/6301.mp4", player.url);

        // play: off wifi the player asks first
        player.startButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PREPARING);
        assertSame(player, JCVideoPlayerManager.getCurrentJcvd());
        // leave: the video stops
        play.backButton.performClick();
        assertTrue(play.isFinishing());
        screen.pause().stop().destroy();
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
