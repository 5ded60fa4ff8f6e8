/*
 * Fills a RecyclerView with user posts from item_post_hd. Each row shows the author's avatar and
 * name, the post text, the first of its pictures and its comment count. Tapping the row opens the
 * comment list through UiCommon with the post attached. mPostData backs getItemCount and
 * onBindViewHolder; clear, setDate and addItems change it, and only addItems notifies the
 * RecyclerView.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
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
import com.seltera.sunmesing.beans.UserPostBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀帖列表
 */
public class PostHdAdapter extends RecyclerView.Adapter<PostHdAdapter.ViewHolder> {
    Activity mActivity;
    View view;
    /**
     * Shared with the constructor's caller by reference, so changes made through clear or addItems
     * show in the caller's list as well.
     */
    List<UserPostBean.DataBean> mPostData;

    public PostHdAdapter(Activity mActivity, List<UserPostBean.DataBean> mPostData) {
        this.mActivity = mActivity;
        this.mPostData = mPostData;
    }
    public void clear() {
        mPostData.clear();
    }

    /**
     * Ends with mPostData set to bean in both branches after emptying the old list; passing the
     * current list leaves no rows, and no refresh is triggered.
     */
    public void setDate(List<UserPostBean.DataBean> bean) {
        if (mPostData != null) {
            mPostData.clear();
            mPostData = bean;
        } else {
            mPostData = new ArrayList<>();
            mPostData = bean;
        }
    }

    public void addItems(List<UserPostBean.DataBean> items) {
        if (items != null) {
            mPostData.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.item_post_hd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the row click listener can capture it.
        final UserPostBean.DataBean postsBean = mPostData.get(position);
        String imgUrl = "http://api.shop.example" + postsBean.getUserImgUrl();
        //用户头像
        Glide.with(mActivity)
                .load(imgUrl)
                .error(R.drawable.img_user_photo).into(holder.ivImgHead);
        if (!TextUtils.isEmpty(postsBean.getUserRealName())) {
            holder.tvName.setText(postsBean.getUserRealName());
        } else {
            holder.tvName.setText(mActivity.getString(R.string.dm));
        }
        holder.tvContent.setText(postsBean.getContent());
        // The pictures field holds paths separated by "#", and only the first is shown. A null
        // or empty value gives no paths, so the image is hidden.
        String picture = postsBean.getPictures();
        final String[] strings = TextUtils.isEmpty(picture) ? new String[0] : picture.split("#");
        // For "a.jpg#b.jpg" the array is {"a.jpg", "b.jpg"} and only "a.jpg" is loaded; the else
        // branch hides the image again on a holder that previously showed one.
        if (strings.length > 0) {
            holder.ivImg01.setVisibility(View.VISIBLE);
            String pictureUrl = "http://api.shop.example" + strings[0];
            GlideUtil.getInstance().loadImageViewFillet(mActivity, pictureUrl, holder.ivImg01);
        }else{
            holder.ivImg01.setVisibility(View.GONE);
        }
        // The whole row is the tap target; the post goes as a Parcelable under "bean" and the
        // fixed value 7 under "comment".
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean",postsBean);
                bundle.putInt("comment", 7);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
            }
        });
        // Sets the count followed by a fixed suffix; for example, 3 gives "3人评论".
        holder.tvPl.setText(String.valueOf(postsBean.getCommentCount()) + "人评论");
    }

    /**
     * Makes view open the photo viewer with the paths under "listUrl" and position under "key";
     * the arguments are final so the listener can capture them.
     */
    private void imgOnClick(final UserPostBean.DataBean bean  , View view , final  String[]strarray  , final int position){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", strarray);
                bundle.putInt("key", position);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPostData == null  ?  0 : mPostData.size() ;
    }

    /**
     * Field names differ from the post_* ids they are bound to; ButterKnife fills them in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.ll_layout)
        LinearLayout layout;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
