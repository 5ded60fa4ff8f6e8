/*
 * Holds direct references to the child views of one video-item row so that binding code can set
 * text, images and the player without new findViewById calls. The constructor looks each child up
 * once in the given row and stores it in a public field. It has a MyVideoPlayer where
 * ImageViewHolder has a pager, plus the extra tv_sp, tv_ms, tv_money, rl_sp, sp_img, zb_type and
 * zb_type2 views.
 */
package com.seltera.sunmesing.widget.doudemo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.doudemo.BaseRecViewHolder;
import com.seltera.sunmesing.widget.doudemo.MyVideoPlayer;
import com.seltera.sunmesing.widget.rxtool.RxShineButton;

public class VideoViewHolder extends BaseRecViewHolder {
    public View rootView;
    public MyVideoPlayer mp_video;
    public TextView tv_title;
    public ImageView img_head;
    public TextView tv_zan;
    public TextView tv_ping;
    public TextView tv_zhuan;
    public TextView tv_name;
    public TextView tv_content;
    public RxShineButton po_image0;
    public TextView tv_sp;
    public TextView tv_ms;
    public TextView tv_money;
    public TextView tv_message;
    public LinearLayout rl_sp;
    public ImageView sp_img;
    public TextView zb_type;
    public TextView zb_type2;


    /**
     * Each lookup is scoped to the passed row view, so ids with the same name in other rows cannot
     * be picked up. An id absent from the layout leaves its field null. A view of another class at
     * an id makes the cast throw ClassCastException while the holder is being built.
     */
    public VideoViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // The cast assumes the layout declares the custom MyVideoPlayer class at mp_video, not a
        // plain framework video view.
        mp_video = (MyVideoPlayer) rootView.findViewById(R.id.mp_video);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        img_head= (ImageView) rootView.findViewById(R.id.img_head);
        tv_zan = (TextView) rootView.findViewById(R.id.tv_zan);
        tv_ping = (TextView) rootView.findViewById(R.id.tv_ping);
        tv_zhuan = (TextView) rootView.findViewById(R.id.tv_zhuan);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_content= (TextView) rootView.findViewById(R.id.tv_content);
        po_image0= (RxShineButton) rootView.findViewById(R.id.po_image0);
        tv_sp= (TextView) rootView.findViewById(R.id.tv_sp);
        tv_ms= (TextView) rootView.findViewById(R.id.tv_ms);
        tv_money= (TextView) rootView.findViewById(R.id.tv_money);
        tv_message= (TextView) rootView.findViewById(R.id.tv_message);
        rl_sp= (LinearLayout) rootView.findViewById(R.id.rl_sp);
        sp_img= (ImageView) rootView.findViewById(R.id.sp_img);
        zb_type= (TextView) rootView.findViewById(R.id.zb_type);
        zb_type2= (TextView) rootView.findViewById(R.id.zb_type2);
    }
}
