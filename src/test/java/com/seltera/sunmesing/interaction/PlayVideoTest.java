package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.PlayVideoActivity;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** J10: play a single video, here one of my videos from 我的发布. */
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

        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, next).setup().get();
        assertTrue(texts(play).contains("李小花"));
        assertTrue(texts(play).contains("观看人数：128"));
        JCVideoPlayerStandard player = play.findViewById(R.id.video_Player);
        assertEquals("http://video-bucket.example/video/6301.mp4", player.url);
    }
}
