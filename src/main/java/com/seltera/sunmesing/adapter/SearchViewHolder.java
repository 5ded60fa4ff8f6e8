/*
 * Declares static nested holder classes that each extend BaseSearchHolder, pass their item view to
 * its constructor, and keep references to child views of one item layout. All of them except
 * ShiPinHolder mark their fields with ButterKnife @Bind ids, and the matching
 * SearchViewHolder$...$$ViewBinder classes in this package write those fields in bind and clear
 * them in unbind. Field names, types and ids here therefore must agree with the casts and
 * descriptions in those binders. ShiPinHolder instead resolves its views itself with findViewById
 * in its constructor. Several holders reuse the same ids, such as tv_name and img_doctor.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.widget.CircleImageView;

public class SearchViewHolder {

    /**
     * The fields are package-private so that the YonghuHolder binder in this package can assign
     * them; the constructor itself sets none of them.
     */
    public static class YonghuHolder extends BaseSearchHolder {
        @Bind(R.id.img_doctor)
        ImageView imgDoctor;
        @Bind(R.id.shenfenImg)
        ImageView shenfenImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.shenfen_tv)
        TextView tvShenfen;
        @Bind(R.id.tv_anli)
        TextView tvAnli;
        @Bind(R.id.tv_tiezi)
        TextView tvTiezi;

        @Bind(R.id.layout)
        RelativeLayout layout;

        public YonghuHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has the same ids, field names and types as YonghuHolder, and its binder resolves them the
     * same way.
     */
    public static class QiTaHolder extends BaseSearchHolder {
        @Bind(R.id.img_doctor)
        ImageView imgDoctor;
        @Bind(R.id.shenfenImg)
        ImageView shenfenImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.shenfen_tv)
        TextView tvShenfen;
        @Bind(R.id.tv_anli)
        TextView tvAnli;
        @Bind(R.id.tv_tiezi)
        TextView tvTiezi;

        @Bind(R.id.layout)
        RelativeLayout layout;

        public QiTaHolder(View itemView) {
            super(itemView);
        }
    }

    public static class YiShengHolder extends BaseSearchHolder {
        @Bind(R.id.img_doctor)
        ImageView imgDoctor;
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_pingfen)
        TextView tvPingfen;
        @Bind(R.id.tv_yuding)
        TextView tvYuding;
        @Bind(R.id.tv_zhicheng)
        TextView tvZhicheng;
        @Bind(R.id.tv_more)
        TextView tvMore;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.ll_more)
        LinearLayout layout;

        public YiShengHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Field for field the same as YiShengHolder.
     */
    public static class SheJiShiHolder extends BaseSearchHolder {
        @Bind(R.id.img_doctor)
        ImageView imgDoctor;
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_pingfen)
        TextView tvPingfen;
        @Bind(R.id.tv_yuding)
        TextView tvYuding;
        @Bind(R.id.tv_zhicheng)
        TextView tvZhicheng;
        @Bind(R.id.tv_more)
        TextView tvMore;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.ll_more)
        LinearLayout layout;

        public SheJiShiHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A subset of YiShengHolder's fields, without imgType, tvZhicheng and tvMore.
     */
    public static class YiYuanHolder extends BaseSearchHolder {
        @Bind(R.id.img_doctor)
        ImageView imgDoctor;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_pingfen)
        TextView tvPingfen;
        @Bind(R.id.tv_yuding)
        TextView tvYuding;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.ll_more)
        LinearLayout layout;

        public YiYuanHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The field names here are snake_case, and the binder's failure messages quote them as
     * written, for example field 'tv_haoping'.
     */
    public static class DianPuHolder extends BaseSearchHolder {

        @Bind(R.id.brand_head)
        ImageView brand_head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_haoping)
        TextView tv_haoping;
        @Bind(R.id.release_layout)
        RelativeLayout release_layout;

        public DianPuHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AnLiHolder extends BaseSearchHolder {

        public AnLiHolder(View itemView) {
            super(itemView);
        }

        @Bind(R.id.iv_img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        /**
         * ll_case_video is held as a RelativeLayout while ll_case is a LinearLayout, and the
         * binder casts each one to exactly these types.
         */
        @Bind(R.id.ll_case_video)
        RelativeLayout layoutVideo;
        @Bind(R.id.ll_case)
        LinearLayout layoutCase;
        @Bind(R.id.iv_img_video)
        ImageView imgVideo;    //视频封面
        @Bind(R.id.home_case_iv1)
        ImageView imgCaseIv1;
        @Bind(R.id.home_case_iv2)
        ImageView imgCaseIv2;
        @Bind(R.id.tv_ll)
        TextView tvll;
        @Bind(R.id.tv_dz)
        TextView tvDz;
        @Bind(R.id.tv_pl)
        TextView tvPl;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.rl_case02)
        RelativeLayout rlCase02;
    }

    /**
     * imgRM is bound to R.id.ren_img; renaming either side requires changing the id or the
     * description in the MeiGouHolder binder as well.
     */
    public static class MeiGouHolder extends BaseSearchHolder {
        @Bind(R.id.ren_img)
        ImageView imgRM;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_money_two)
        TextView tvMoneyTwo;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        @Bind(R.id.layout)
        RelativeLayout layout;

        public MeiGouHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ivImgHead is a CircleImageView from this app's widget package, so the view under
     * post_headimg must be of that class.
     */
    public static class TieZiHolder extends BaseSearchHolder {

        @Bind(R.id.post_headimg)
        CircleImageView ivImgHead;
        @Bind(R.id.post_name)
        TextView tvName;
        @Bind(R.id.post_pl)
        TextView tvPl;
        @Bind(R.id.post_content)
        TextView tvContent;
        @Bind(R.id.post_img)
        ImageView ivImg01;

        @Bind(R.id.layout)
        RelativeLayout layout;

        public TieZiHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ShiPinHolder extends BaseSearchHolder {
        LinearLayout ll_dz;
        LinearLayout ll_layout;
        ImageView iv_img;
        CircleImageView iv_img_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_fenxiang;
        TextView iv_content;
        TextView tv_ll;
        TextView tv_dz;
        TextView tv_pl;
        LinearLayout ll_pl;
        LinearLayout llFx;

        /**
         * findViewById returns null when the id is absent from view, so unlike the binders this
         * constructor does not fail on a missing view and leaves that field null; a view of
         * another class fails the cast with a ClassCastException instead.
         */
        public ShiPinHolder(View view) {
            super(view);
            ll_dz = (LinearLayout) view.findViewById(R.id.ll_dz);
            ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            iv_img_head = (CircleImageView) view.findViewById(R.id.iv_img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_fenxiang = (TextView) view.findViewById(R.id.tv_fenxiang);
            // iv_content is cast to TextView, so the view under that id must be a TextView.
            iv_content = (TextView) view.findViewById(R.id.iv_content);
            tv_ll = (TextView) view.findViewById(R.id.tv_ll);
            tv_dz = (TextView) view.findViewById(R.id.tv_dz);
            tv_pl = (TextView) view.findViewById(R.id.tv_pl);
            // llFx is looked up with R.id.ll_fx, so its field name does not mirror the id the way
            // the other fields do.
            llFx = (LinearLayout) view.findViewById(R.id.ll_fx);
            ll_pl = (LinearLayout) view.findViewById(R.id.ll_pl);
        }
    }

}
