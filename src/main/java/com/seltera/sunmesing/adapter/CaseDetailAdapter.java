/*
 * Shows the attachments of one case record as a grid of rounded thumbnails. Each cell loads its
 * image from a fixed host prefix plus the relative path in imgList. The isVideo flag, shared by
 * every cell, controls the rest. At 1, a play overlay is shown and tapping opens the video screen
 * with pictures as the address. Otherwise the overlay is hidden and UiCommon's image click
 * handling gets the whole pictures string and the tapped index.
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

public class CaseDetailAdapter extends RecyclerView.Adapter<CaseDetailAdapter.ViewHolder> {

    private List<String> imgList;
    private Context context;
    /**
     * Holds only the row view inflated most recently; each call to onCreateViewHolder replaces it.
     */
    private View view;
    /**
     * This is the whole attachment string, not one entry of imgList. For videos it is sent as the
     * video address; for images it is the '#'-joined list passed on together with the tapped
     * position.
     */
    private String pictures;
    private int isVideo;

    public CaseDetailAdapter(Context context, List<String> list, String pictures, int isVideo){
        this.imgList=list;
        this.context=context;
        this.pictures=pictures;
        this.isVideo=isVideo;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_case_detail,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Entries are relative paths, so the host prefix is added in front. A null entry would
        // become the text "null" after the prefix.
        GlideUtil.getInstance().loadImageViewFillet(context,"http://api.shop.example"+imgList.get(position),holder.case_img);
        // Only the value 1 counts as video; any other value takes the image branch.
        if(isVideo==1){
            holder.case_bf.setVisibility(View.VISIBLE);
            holder.case_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("VideoUrl",pictures);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO,bundle);
                }
            });
        }else{
            // Visibility is set in both branches so a recycled holder does not keep the overlay
            // from an earlier row.
            holder.case_bf.setVisibility(View.GONE);
            UiCommon.INSTANCE.imgOnClick(holder.case_img,pictures,position);
        }

    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.case_img)
        ImageView case_img;
        @Bind(R.id.case_bf)
        RelativeLayout case_bf;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
