/*
 * Binds the user's diary entries to rows showing a cover image, title, creation date, entry count
 * and an approval flag. Tapping a row's container opens the release detail screen, and its add
 * button opens the diary editor; both pass the entry id as a string through UiCommon. The list
 * passed in is kept and mutated in place by clear, setDate, addItems and removeData. removeData
 * also tells the RecyclerView which rows moved.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.MeDiaryBean;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CornerFlagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的日记
 */

public class MyDiaryAdapter extends RecyclerView.Adapter<MyDiaryAdapter.ViewHolder> {

    private List<MeDiaryBean> mdata;
    private Activity mActivity;
    View view;

    public MyDiaryAdapter(Activity mActivity, List<MeDiaryBean> mdata) {
        this.mActivity = mActivity;
        this.mdata = mdata;
    }

    public void clear() {
        mdata.clear();
    }

    public void setDate(List<MeDiaryBean> mdata) {
        if (this.mdata != null) {
            this.mdata.clear();
            this.mdata = mdata;
        } else {
            this.mdata = new ArrayList<>();
            this.mdata = mdata;
        }
    }

    public void addItems(List<MeDiaryBean> list) {
        if (list != null) {
            mdata.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Removes the row and then rebinds every row after it, since each of their positions drops by
     * one. With 5 rows, removing position 1 leaves 4 and rebinds positions 1 to 3.
     */
    public void removeData(int position) {
        mdata.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mdata.size() - position);
    }

    @Override
    public MyDiaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_diary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MeDiaryBean dataBean = mdata.get(position);
        LogUtils.i("cl", "caseId= " + dataBean.getId());

        // Only the first of several comma-separated image paths becomes the cover: "/a.jpg,/b.jpg"
        // yields "/a.jpg", which is then put after the fixed host prefix. With no image path the
        // URL stays empty.
        String urlPath = "";
        if (!TextUtils.isEmpty(dataBean.getImgUrl())) {
            if (dataBean.getImgUrl().contains(",")) {
                String imgPath = dataBean.getImgUrl().substring(0, dataBean.getImgUrl().indexOf(","));
                urlPath = "http://api.beauty-app.example" + imgPath;

            } else {
                urlPath = "http://api.beauty-app.example" + dataBean.getImgUrl();
            }
        }
        // The URL is recorded on the image view as a tag under R.id.tagName before it is loaded.
        holder.diaryImg.setTag(R.id.tagName, urlPath);
        if (urlPath == holder.diaryImg.getTag(R.id.tagName)) {
            GlideUtil.instance.loadImageView(mActivity, holder.diaryImg.getTag(R.id.tagName) + "", holder.diaryImg);
        } else {
            GlideUtil.instance.loadImageView(mActivity, urlPath, holder.diaryImg);
        }
        holder.diaryTitle.setText(dataBean.getTitle());
        holder.diaryTime.setText(dataBean.getCreateDate());
        // Shows the diary count between a "记录篇数：" label and a "篇" suffix, so a count of 3 gives
        // "记录篇数：3篇".
        holder.diarNum.setText("记录篇数：" + dataBean.getDiaryCount() + "篇");

        // Status 0 shows the flag in the app colour marked as under review, 1 hides it, and 2
        // shows it in red marked as not passed. Any other value leaves the flag as the recycled
        // row last had it.
        switch (dataBean.getApproveStatus()) {
            case 0:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(mActivity.getResources().getColor(R.color.app_bj));
                holder.shenheType.setTextContent("审核中");
                break;
            case 1:
                holder.shenheType.setVisibility(View.GONE);

                break;
            case 2:
                holder.shenheType.setVisibility(View.VISIBLE);
                holder.shenheType.setBackGroundColor(Color.RED);
                holder.shenheType.setTextContent("未通过");
                break;
        }
        // The listeners capture the bound dataBean, so a click acts on the entry shown at bind
        // time rather than on a position.
        holder.layoutDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a string in the bundle.
                bundle.putString("id", dataBean.getId() + "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MYRELEASE_DETAIL_ACTIVITY, bundle);
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId() + "");
                // Along with the id, the edit screen receives type "2" in the same bundle.
                bundle.putString("type", "2");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_EDIT_DIARY_ACTIVITY, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mdata == null ? 0 : mdata.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binding needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView diaryImg;
        private RelativeLayout layoutDiary;
        private TextView diaryTitle;
        private TextView diaryTime;
        private TextView diarNum;
        private CornerFlagView shenheType;
        private TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            diaryImg = itemView.findViewById(R.id.diary_img);
            layoutDiary = itemView.findViewById(R.id.layout_diary);
            diaryTitle = itemView.findViewById(R.id.diary_title);
            diaryTime = itemView.findViewById(R.id.diary_time);
            diarNum = itemView.findViewById(R.id.diary_num);
            tvAdd = itemView.findViewById(R.id.tv_add);
            shenheType = itemView.findViewById(R.id.shenhe_type);
        }
    }
}
