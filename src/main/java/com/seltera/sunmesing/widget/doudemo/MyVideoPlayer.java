package com.seltera.sunmesing.widget.doudemo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * 抖音式列表里的视频播放器，沿用饺子播放器的标准界面（setUp、startVideo、thumbImageView）。
 */
public class MyVideoPlayer extends JZVideoPlayerStandard {

    /**
     * Only constructors; all playback and interface come from JZVideoPlayerStandard.
     */
    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
