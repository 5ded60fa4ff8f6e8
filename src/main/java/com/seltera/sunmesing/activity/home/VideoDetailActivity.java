package com.seltera.sunmesing.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.HashMap;
import java.util.Map;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 热门视频详情：按传入的 "id" 取视频详情（Adress.GetAppVedioDetails），显示标题、发布人、观看人数并播放。
 */
public class VideoDetailActivity extends BaseActivity {

    private JZVideoPlayerStandard videoPlayer;
    private TextView tvName;
    private TextView tvViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.video_player);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvViews = (TextView) findViewById(R.id.tv_views);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("视频详情");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            // Without an "id" extra no request is made and the player and texts stay empty.
            getDetail(bundle.getString("id"));
        }
    }

    private void getDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtil.Get(Adress.GetAppVedioDetails, params, new DialogCallback<LzyResponse<InteractVideoBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<InteractVideoBean.DataBean>> response) {
                InteractVideoBean.DataBean bean = response.body().data;
                // A response with no data leaves the screen as laid out, with nothing to play.
                if (bean == null) {
                    return;
                }
                // 与 PlayVideoActivity 相同：相对路径补上视频桶地址
                String url = bean.getVideoUrl();
                if (url != null && !url.contains("http://video-bucket.example/")) {
                    url = "http://video-bucket.example/" + url;
                }
                videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, bean.getTitle());
                // The picture path is joined directly onto the host with no separator added, so
                // any leading "/" must come from the data.
                Glide.with(mActivity).load("http://api.app-server.example" + bean.getPicture()).into(videoPlayer.thumbImageView);
                tvName.setText(bean.getUserRealName());
                tvViews.setText("观看人数：" + bean.getViews());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen leaves the foreground, and nothing resumes it
        // on return.
        JZVideoPlayer.releaseAllVideos();
    }
}
