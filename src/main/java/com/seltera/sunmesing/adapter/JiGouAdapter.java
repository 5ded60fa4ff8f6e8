/*
 * Binds HospitalBean.DataBean entries into rows of the listview_item_more layout, with one
 * Item2ViewHolder per row. The list is shared with the caller by reference. clear, addItems and
 * setDate change it in place or swap it out, and getItemCount and onBindViewHolder read whichever
 * list is current. Each bound row shows the entry's image, supplier name, address, score, star bar
 * and comment count, and hides the time block. Tapping a row opens the hospital details screen
 * with the entry's id.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.HospitalBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class JiGouAdapter extends RecyclerView.Adapter {

    /**
     * Backing list taken from the constructor without copying, so changes made through the adapter
     * show up in the caller's list and the other way round.
     */
    private List<HospitalBean.DataBean> listBins;
    private LayoutInflater mInflater;
    private Activity context;

    public JiGouAdapter(Activity context, List<HospitalBean.DataBean> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    /**
     * Empties the shared list but does not notify the RecyclerView, so a redraw such as addItems
     * must follow before the rows change.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Appends to the end and redraws every row; a null list is ignored and nothing is redrawn.
     */
    public void addItems(List<HospitalBean.DataBean> list) {
        if (list != null) {

            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list first, then adopts the given list as the backing list without
     * copying it. Nothing is redrawn here.
     */
    public void setDate(List<HospitalBean.DataBean> listBins) {
        if (this.listBins != null) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = mInflater.inflate(R.layout.listview_item_more, parent, false);
        Item2ViewHolder viewHolder = new Item2ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {

        final Item2ViewHolder itemHolder = (Item2ViewHolder) holder;
        final HospitalBean.DataBean item = listBins.get(positions);


        // Every view's visibility and content is set on each bind because holders are reused for
        // other entries, and nothing may carry over from the previous one.
        itemHolder.ll.setVisibility(View.VISIBLE);
        itemHolder.img.setVisibility(View.VISIBLE);
        // getImgUrl is a path that gets appended to a fixed server base before Glide loads it.
        String imgUrl = "http://api.shop-app.example" + item.getImgUrl();
        GlideUtil.getInstance().loadImageViewFillet(context, imgUrl, itemHolder.img);

        itemHolder.name.setVisibility(View.VISIBLE);
        itemHolder.name.setTextSize(14);
        itemHolder.name.setText(item.getSupplierName());

        itemHolder.address.setVisibility(View.VISIBLE);
        itemHolder.address.setTextSize(12);
        // ARGB colour with alpha 0x66 (102 of 255, about 40% opaque) over grey 0x666666.
        itemHolder.address.setTextColor(0x66666666);
        itemHolder.address.setText(item.getAddress());

        itemHolder.time.setVisibility(View.GONE);

        itemHolder.mark.setVisibility(View.VISIBLE);
        // Adding "" turns the numeric score into text; for example a score of 4.5 shows as "4.5".
        itemHolder.mark.setText(item.getOverAllMark() + "");

        itemHolder.count.setVisibility(View.VISIBLE);
        itemHolder.count.setText(item.getCommentCount() + "人评论");

        itemHolder.rating_bar.setVisibility(View.VISIBLE);
        // Five stars are shown, filled to the same score as the text. setStar takes a float, so
        // the score is cast.
        itemHolder.rating_bar.setStarCount(5);
        itemHolder.rating_bar.setStar((float) item.getOverAllMark());


        itemHolder.into.setVisibility(View.VISIBLE);
        itemHolder.ivLine.setVisibility(View.VISIBLE);

        // item is final, so the listener opens the entry bound now; each bind replaces the
        // previous listener. The id is passed as a string under "hospitalId".
        itemHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("hospitalId",String.valueOf(item.getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HOSPITAL_DETAILS,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBins.size();
    }

    /**
     * Looks up the row's child views once when the row is inflated, so later binds don't repeat
     * the findViewById calls.
     */
    static class Item2ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll,time;
        private ImageView img;
        private TextView name,address,mark,count;
        RatingBar rating_bar;
        ImageView into,ivLine;

        Item2ViewHolder(View view) {
            super(view);
            ll = (LinearLayout) view.findViewById(R.id.ll_more);
            img = (ImageView) view.findViewById(R.id.lv_more_imgurl1);
            name = (TextView) view.findViewById(R.id.lv_more_supplierName);
            address = (TextView) view.findViewById(R.id.lv_more_address);
            mark = (TextView) view.findViewById(R.id.lv_more_overAllMark);
            count = (TextView) view.findViewById(R.id.lv_more_commentCount);
            rating_bar = (RatingBar) view.findViewById(R.id.ratingbar);
            into = (ImageView)view.findViewById(R.id.lv_more_into);
            ivLine = (ImageView)view.findViewById(R.id.iv_line);

            time = (LinearLayout)view.findViewById(R.id.lv_more_time);
        }
    }
}
