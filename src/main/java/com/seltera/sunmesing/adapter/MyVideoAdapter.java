/*
 * Fills a RecyclerView with video entries. onCreateViewHolder inflates item_video_two, and
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then copies the entry at the
 * position into them: it loads the avatar and cover with Glide, shows or hides optional text, sets
 * a review-state flag, and attaches click handlers that open the player or goods detail screen
 * through UiCommon. mAskData backs getItemCount and onBindViewHolder; clear, setDate, addItems and
 * removeData change it, and only addItems and removeData notify the RecyclerView.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.CornerFlagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.ViewHolder> {
    /**
     * Used as the context for Glide loads, layout inflation and string lookup.
     */
    Activity mActivity;
    View view;
    /**
     * Stored by reference, not copied, so the constructor's caller and this adapter share one
     * list, and clear or addItems change the caller's list too. A null list shows no rows, but
     * clear and addItems then throw NullPointerException.
     */
    List<InteractVideoBean.DataBean> mAskData;

    public MyVideoAdapter(Activity mActivity, List<InteractVideoBean.DataBean> mAskData) {
        this.mActivity = mActivity;
        this.mAskData = mAskData;
    }

    public void clear() {
        mAskData.clear();
    }

    /**
     * Both branches end with mAskData pointing at bean, after the old list has been emptied, which
     * also empties it for any caller still holding it. Passing the current list itself leaves the
     * adapter empty, since clear runs before the assignment. No notify call is made.
     */
    public void setDate(List<InteractVideoBean.DataBean> bean) {
        if (mAskData != null) {
            mAskData.clear();
            mAskData = bean;
        } else {
            mAskData = new ArrayList<>();
            mAskData = bean;
        }
    }

    /**
     * A null argument is ignored; otherwise items are appended in place and every row is rebound.
     */
    public void addItems(List<InteractVideoBean.DataBean> items) {
        if (items != null) {
            mAskData.addAll(items);
            notifyDataSetChanged();
        }
    }
    /**
     * 刪除某条数据
     * @param position
     */
    public void removeData(int position) {
        // position must lie in 0..size-1 or List.remove throws IndexOutOfBoundsException. Removing
        // index 1 from 5 entries leaves size 4, so rows 1 through 3 (count 4 - 1 = 3) are rebound:
        // the ones that moved up one place.
        mAskData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mAskData.size() - position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_video_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by both click listeners below, so a click acts on the entry this holder was
        // last bound to.
        InteractVideoBean.DataBean dataBean = mAskData.get(position);
        // The bean carries a relative path that is appended to a fixed host; when the load fails,
        // Glide shows img_user_photo instead.
        String imgUrl = "http://api.shop.example" + dataBean.getUserImgUrl();
        //用户头像
        Glide.with(mActivity)
                .load(imgUrl)
                .error(R.drawable.img_user_photo).into(holder.ivImgHead);
        if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
            holder.tvName.setText(dataBean.getUserRealName());
        } else {
            holder.tvName.setText(mActivity.getString(R.string.dm));
        }
        // With no date the text is left untouched, so a recycled holder keeps the previous entry's
        // time; the goods name further down behaves the same way.
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            holder.tvTime.setText(DayUtils.friendly_time(dataBean.getCreateDate()));
        }
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(dataBean.getTitle());
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getTab())) {
            holder.tvTab.setVisibility(View.VISIBLE);
            holder.tvTab.setText(dataBean.getTab());
        } else {
            holder.tvTab.setVisibility(View.GONE);
        }
        String pictureUrl = "http://api.shop.example" + dataBean.getPicture();
        GlideUtil.getInstance().loadImageViewFillet(mActivity, pictureUrl, holder.ivImg);
        holder.tvLl.setText(dataBean.getViews() + "");
        String zan = dataBean.getPraiseCount() + "";
        holder.tvDz.setText(zan);
        // Maps the review state to the corner flag: 0 and 1 both give the black "审核中" label, 2
        // gives the red "未通过" label, and 3 hides the flag. Any other value leaves the flag as the
        // recycled holder had it.
        switch (dataBean.getType()) {
            case 0:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.BLACK);//背景色
                holder.shenheType.setTextContent("审核中");
                break;
            case 1:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.BLACK);//背景色
                holder.shenheType.setTextContent("审核中");
                break;
            case 2:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.RED);//背景色
                holder.shenheType.setTextContent("未通过");
                break;
            case 3:
                holder.shenheType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //图片
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("video", dataBean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, bundle);
            }
        });
        //相关商品
        holder.llSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty goods id makes the tap do nothing.
                if (!TextUtils.isEmpty(dataBean.getGoodsId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", dataBean.getGoodsId() + "");
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                }
            }
        });
        if (!TextUtils.isEmpty(dataBean.getGoodsName())) {
            holder.tvSp.setText(dataBean.getGoodsName());
        }
    }

    @Override
    public int getItemCount() {
        return mAskData == null ? 0 : mAskData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img_head)
        CircleImageView ivImgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.tv_no_follow)
        TextView tvNoFollow;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.home_case_iv1)
        ImageView homeCaseIv1;
        @Bind(R.id.home_case_iv2)
        ImageView homeCaseIv2;
        @Bind(R.id.ll_case)
        LinearLayout llCase;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_tab)
        TextView tvTab;
        @Bind(R.id.tv_ll)
        TextView tvLl;
        @Bind(R.id.tv_dz)
        TextView tvDz;
        @Bind(R.id.ll_dz)
        LinearLayout llDz;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_sp)
        TextView tvSp;
        @Bind(R.id.ll_sp)
        LinearLayout llSp;
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        @Bind(R.id.shenhe_type)
        CornerFlagView shenheType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
