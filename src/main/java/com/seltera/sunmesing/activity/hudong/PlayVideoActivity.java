/*
 * Plays a video in a JCVideoPlayer screen and picks the source from the launching intent's extras.
 * The video key carries a full video record, which also fills the thumbnail, uploader avatar, name
 * and view count. VideoUrl carries only a URL or path. choiceVideo carries a picked video and
 * swaps the info bar for the choice bar, whose designer button passes that video and the type
 * extra on to VideoActivity. Every close or back control finishes the screen, and onPause releases
 * all players.
 */
package com.seltera.sunmesing.activity.hudong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.VideoBean;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 播放录制或者选择的视频
 */

public class PlayVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivClose,ivClose2;
    private CircleImageView circleImageView;
    private TextView tvName,tvAudience,tvFollow,tvDesigner;
    private VideoBean choiceVideo;
    /**
     * Read from the type extra and only forwarded to VideoActivity; it stays 0 when the extra is
     * absent.
     */
    int type;
    private LinearLayout llLayout,llChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        circleImageView=(CircleImageView) findViewById(R.id.iv_img_head);
        tvName=(TextView) findViewById(R.id.tv_name);
        tvAudience=(TextView) findViewById(R.id.tv_audience);
        tvFollow=(TextView) findViewById(R.id.tv_follow);
        ivClose=(ImageView) findViewById(R.id.iv_close);
        llLayout= (LinearLayout) findViewById(R.id.ll_layout);
        llChoice= (LinearLayout) findViewById(R.id.ll_choice);
        ivClose2=(ImageView) findViewById(R.id.iv_close2);
        tvDesigner=(TextView) findViewById(R.id.tv_designer);

        // videoPlayer and backButton are declared further down the class; they must be assigned
        // here, before initData uses videoPlayer.
        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.video_Player);
        backButton=(ImageView)findViewById(R.id.back);
        tvFollow.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        tvDesigner.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Runs after every view has been found, since each branch writes into them.
        initData();
    }

    private void initData() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // The keys are tried in this order and only the first one present is used; type is
            // read separately afterwards.
            if(bundle.containsKey("video")){
                InteractVideoBean.DataBean videoBean=bundle.getParcelable("video");
                if(videoBean!=null){
                    // A URL that already contains the bucket prefix is used as it is. Anything
                    // else is treated as a path, so clip.mp4 becomes the prefix followed by
                    // clip.mp4.
                    if (videoBean.getVideoUrl().contains("http://video-bucket.example/")){
                        videoPlayer.setUp(videoBean.getVideoUrl()
                                , JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, videoBean.getTitle()+"  观看人数："+videoBean.getViews());
                    }else {
                        // Relative paths use screen mode SCREEN_LAYOUT_NORMAL, while full URLs use
                        // SCREEN_WINDOW_FULLSCREEN.
                        videoPlayer.setUp("http://video-bucket.example/"+videoBean.getVideoUrl()
                                , JCVideoPlayer.SCREEN_LAYOUT_NORMAL, videoBean.getTitle()+"观看人数："+videoBean.getViews());
                    }
                    // The record's thumbnail and avatar paths are appended to the server base
                    // address; if the avatar fails to load, the default user photo is shown.
                    Glide.with(this)
                            .load("http://api.app-server.example"+videoBean.getPicture())
                            .into(videoPlayer.thumbImageView);
                    LogUtils.i("cl", "initData: "+videoBean.getVideoUrl());
                    Glide.with(this)
                            .load("http://api.app-server.example"+videoBean.getUserImgUrl())
                            .error(R.drawable.img_user_photo)
                            .into(circleImageView);
                    tvName.setText(videoBean.getUserRealName());
                    tvAudience.setText("观看人数："+videoBean.getViews());
                }
            }else if (bundle.containsKey("VideoUrl")){
                String videoUrl =bundle.getString("VideoUrl");
                if (videoUrl!=null){
                    if (videoUrl.contains("http://video-bucket.example/")){
                        // In this branch the player gets only the URL and full-screen mode, with
                        // no title.
                        videoPlayer.setUp(videoUrl, JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN);
                    }else {
                        videoPlayer.setUp("http://video-bucket.example/"+videoUrl, JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN);
                    }
                }
            }else if (bundle.containsKey("choiceVideo")){
                choiceVideo =bundle.getParcelable("choiceVideo");
                if (choiceVideo!=null){
                    // A picked video hides the uploader info bar and shows the choice bar instead.
                    llLayout.setVisibility(View.GONE);
                    llChoice.setVisibility(View.VISIBLE);
                    // A null path leaves the player unset, but the choice bar is still shown.
                    if (choiceVideo.getPath()!=null){
                        videoPlayer.setUp(choiceVideo.getPath(), JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN);
                    }

                }
            }
            if (bundle.containsKey("type")){
                type=bundle.getInt("type",0);
            }

        }
    }

    private JCVideoPlayerStandard videoPlayer;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, for example by leaving
        // full screen; only otherwise does the activity handle back.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen is covered or left, and nothing
        // restarts it on return.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_close2:
                finish();
                break;
            case R.id.tv_designer:
                // Passes the picked video and type on, then finishes, so back from VideoActivity
                // does not return to this preview.
                Intent intent=new Intent(this,VideoActivity.class);
                Bundle bundle= new Bundle();
                bundle.putParcelable("choiceVideo", choiceVideo);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_follow:
                // Follow only shows a tip.
                UiCommon.INSTANCE.showTip("该功能暂未开通");
                break;
            default:
        }
    }
}
