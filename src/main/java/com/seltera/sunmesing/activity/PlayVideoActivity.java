/*
 * Plays a video chosen from the intent extras and shows either uploader details or a choice panel.
 * initData checks the keys "video", "VideoUrl" and "choiceVideo" in that order and acts only on
 * the first one present. The first two build a playable path from a stored URL, and the third
 * plays a local path and switches the visible panels. The click handler closes the screen or, for
 * the designer view, forwards choiceVideo to another screen and finishes.
 */
package com.seltera.sunmesing.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.Video;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;

public class PlayVideoActivity extends BaseActivity {

    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.iv_img_head)
    CircleImageView ivImgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_audience)
    TextView tvAudience;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.iv_close2)
    ImageView ivClose2;
    @Bind(R.id.tv_designer)
    TextView tvDesigner;
    @Bind(R.id.ll_choice)
    LinearLayout llChoice;
    /**
     * choiceVideo is set only in the "choiceVideo" branch of initData. The designer click sends
     * whatever it holds, which may be null.
     */
    private Video choiceVideo;

    @Override
    protected void initData() {

        // The controller is attached before any path is set, so playback controls are ready as
        // soon as start is called.
        videoView.setMediaController(new MediaController(this));
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("video")) {
                InteractVideoBean.DataBean bean = extras.getParcelable("video");
                if (bean != null) {
                    // The check uses contains, not startsWith, so a URL holding the host prefix
                    // anywhere is used unchanged. A bare value such as "abc.mp4" gets the host
                    // prefix added in front.
                    if (bean.getVideoUrl().contains("http://videos.example/")) {
                        videoView.setVideoPath(bean.getVideoUrl());
                    } else {
                        videoView.setVideoPath("http://videos.example/" + bean.getVideoUrl());
                    }
                    videoView.start();
                    Log.i("cl", "initData: " + bean.getVideoUrl());
                    // The user image path is appended to the API host. If the load fails, the
                    // default user photo is shown instead.
                    Glide.with(mActivity).load("http://api.example" + bean.getUserImgUrl()).error(R.drawable.img_user_photo).into(ivImgHead);
                    tvName.setText(bean.getUserRealName());
                    tvAudience.setText("观看人数：" + bean.getViews());
                }
            } else if (extras.containsKey("VideoUrl")) {
                // This branch plays the video only. The uploader name, avatar and audience labels
                // keep their layout defaults.
                String url = extras.getString("VideoUrl");
                if (url != null) {
                    if (url.contains("http://videos.example/")) {
                        videoView.setVideoPath(url);
                    } else {
                        videoView.setVideoPath("http://videos.example/" + url);
                    }
                    videoView.start();
                }
            } else if (extras.containsKey("choiceVideo")) {
                choiceVideo = extras.getParcelable("choiceVideo");
                if (choiceVideo != null) {
                    // In choice mode the uploader bar is hidden and the choice panel shown, even
                    // if there turns out to be no path to play.
                    llLayout.setVisibility(View.GONE);
                    llChoice.setVisibility(View.VISIBLE);
                    if (choiceVideo.getPath() != null) {
                        videoView.setVideoPath(choiceVideo.getPath());
                        videoView.start();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @OnClick({R.id.iv_close, R.id.iv_close2, R.id.tv_designer, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close buttons fall through to the same finish call.
            case R.id.iv_close2:
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_follow:
                UiCommon.INSTANCE.showTip("该功能暂未开通");
                break;
            case R.id.tv_designer:
                Bundle bundle = new Bundle();
                bundle.putParcelable("choiceVideo", choiceVideo);
                // The current screen finishes after opening screen 34, so this player does not
                // stay on the back stack.
                UiCommon.INSTANCE.showActivity(34, bundle);
                finish();
                break;
        }
    }
}
