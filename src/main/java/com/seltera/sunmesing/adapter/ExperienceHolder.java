/*
 * Groups four RecyclerView view holders, each of which looks up its child views by id once in its
 * constructor so adapters can fill rows directly. XiaoFeiShang and FuWuShag look up the same ids,
 * except that only XiaoFeiShang keeps one_layout. ExperienceAdapter binds those two to
 * item_tiyan_one rows and YouXiPu to item_tiyan_three rows, while ExperienceTwoAdapter uses WuXiPu
 * for item_tiyan_four rows. Fields are package-private, so adapters in this package read them
 * directly.
 */
package com.seltera.sunmesing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.progressbar.RxTextRoundProgressBar;
import com.seltera.sunmesing.widget.CircleImageView;

/**
 * Acts only as a container for the nested static holder classes and has no state of its own.
 */
public class ExperienceHolder {
        //消费商
        public static class XiaoFeiShang extends RecyclerView.ViewHolder{
                /**
                 * one_layout is the area that takes the whole-row tap in ExperienceAdapter.
                 * findViewById returns null for any id the inflated layout lacks, so each field is
                 * usable only with layouts that contain it.
                 */
                RelativeLayout one_layout,tiyan_layout;
                CircleImageView civ_img;
                TextView tiyan_name,tiyan_fenxiang,tiyan_type,tiyan_chakan;
                ImageView image;
                /**
                 * Shows sold against total, set as max, progress and label during binding.
                 */
                RxTextRoundProgressBar mRxRoundPd17;
                public XiaoFeiShang(View itemView) {
                        super(itemView);
                        one_layout=itemView.findViewById(R.id.one_layout);
                        tiyan_layout=itemView.findViewById(R.id.tiyan_layout);
                        civ_img=itemView.findViewById(R.id.civ_img);
                        tiyan_name=itemView.findViewById(R.id.tiyan_name);
                        tiyan_fenxiang=itemView.findViewById(R.id.tiyan_fenxiang);
                        image=itemView.findViewById(R.id.image);
                        tiyan_type=itemView.findViewById(R.id.tiyan_type);
                        tiyan_chakan=itemView.findViewById(R.id.tiyan_chakan);
                        mRxRoundPd17=itemView.findViewById(R.id.rx_round_pd17);
                }
        }
        //服务商
        public static class FuWuShag extends RecyclerView.ViewHolder{
                /**
                 * Same lookups as XiaoFeiShang minus one_layout, so this style has no whole-row
                 * tap target.
                 */
                RelativeLayout tiyan_layout;
                CircleImageView civ_img;
                TextView tiyan_name,tiyan_fenxiang,tiyan_type,tiyan_chakan;
                ImageView image;
                RxTextRoundProgressBar mRxRoundPd17;
                public FuWuShag(View itemView) {
                        super(itemView);
                        tiyan_layout=itemView.findViewById(R.id.tiyan_layout);
                        civ_img=itemView.findViewById(R.id.civ_img);
                        tiyan_name=itemView.findViewById(R.id.tiyan_name);
                        tiyan_fenxiang=itemView.findViewById(R.id.tiyan_fenxiang);
                        image=itemView.findViewById(R.id.image);
                        tiyan_type=itemView.findViewById(R.id.tiyan_type);
                        tiyan_chakan=itemView.findViewById(R.id.tiyan_chakan);
                        mRxRoundPd17=itemView.findViewById(R.id.rx_round_pd17);
                }
        }
        //游戏铺
        public static class YouXiPu extends RecyclerView.ViewHolder{
                /**
                 * The single image is both the row's content and its tap target.
                 */
                ImageView iv_img;
                public YouXiPu(View itemView) {
                        super(itemView);
                        iv_img=itemView.findViewById(R.id.iv_img);
                }
        }
        //物质铺
        public static class WuXiPu extends RecyclerView.ViewHolder{
                /**
                 * Filled from a branch's name, signature, address and sale count. ll_more is the
                 * tap area that opens the commodity list.
                 */
                TextView tiyan_adress,tiyan_num,tiyan_type,tiyan_name;
                LinearLayout ll_more;
                ImageView lv_more_imgurl1;
                public WuXiPu(View itemView) {
                        super(itemView);
                        ll_more=itemView.findViewById(R.id.ll_more);
                        lv_more_imgurl1=itemView.findViewById(R.id.lv_more_imgurl1);
                        tiyan_name=itemView.findViewById(R.id.tiyan_name);
                        tiyan_type=itemView.findViewById(R.id.tiyan_type);
                        tiyan_adress=itemView.findViewById(R.id.tiyan_adress);
                        tiyan_num=itemView.findViewById(R.id.tiyan_num);
                }
        }
}
