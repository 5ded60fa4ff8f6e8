/*
 * Shows the media cells of one case record in a grid, loading each path in imgList after a fixed
 * host prefix. The isVideo flag is fixed per adapter and chooses the cell behavior. A value of 1
 * shows the play overlay and opens the video player with videoUrl. Any other value hides the
 * overlay and hands taps to UiCommon.imgOnClick with the same string and the cell's position.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class CaseDetail3Adapter extends RecyclerView.Adapter<CaseDetail3Adapter.ViewHolder> {
    private Context context;
    private View view;
    private List<String> imgList;
    /**
     * CaseDetail2Adapter sets this to the record's raw pictures string. Video cells use it as the
     * play URL, and picture cells pass it to imgOnClick.
     */
    private String videoUrl;
    private int isVideo;

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.case_img)
        ImageView case_img;
        @Bind(R.id.case_bf)
        RelativeLayout case_bf;
        public ViewHolder(View inflate) {
            super(inflate);

            ButterKnife.bind(this,inflate);
        }
    }

    public CaseDetail3Adapter(Context context, List<String> imgList, String videoUrl,int isVideo) {
        this.imgList = imgList;
        this.context = context;
        this.videoUrl = videoUrl;
        this.isVideo = isVideo;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_case_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GlideUtil.getInstance().loadImageViewFillet(context,"http://api.shop.example"+imgList.get(position),holder.case_img);
        // Any value other than 1 counts as pictures, and every cell in this adapter takes the same
        // branch.
        if (isVideo==1){
            holder.case_bf.setVisibility(View.VISIBLE);
            holder.case_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VideoUrl",videoUrl);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO,bundle);
                }
            });
        }else {
            holder.case_bf.setVisibility(View.GONE);
            UiCommon.INSTANCE.imgOnClick(holder.case_img,videoUrl,position);
        }

    }



    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return imgList==null?0:imgList.size();
    }
}
