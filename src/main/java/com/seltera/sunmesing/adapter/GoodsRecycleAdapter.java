/*
 * Shows ticket goods in a grid-style RecyclerView, with an image, name, sale price and
 * struck-through original price on each cell. setData replaces the shared mData list and
 * setLoadMoreList appends to it, and onBindViewHolder reads that list by position. A tap on a
 * cell's inner layout opens the details screen with the item's id and type 3. A tap on the
 * holder's root view goes to the click listener that holder captured when it was created.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.TicketListBean;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecycleAdapter extends RecyclerView.Adapter<GoodsRecycleAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list, created empty and changed only in place, so getItemCount returns its size.
     */
    private List<TicketListBean.DataBean> mData;
    private int count = 0;
    private MyItemClickListener mItemClickListener;

    public GoodsRecycleAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : count;
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.gridview_shop, viewGroup, false);
        // The holder captures the listener current at this moment; a listener set later reaches
        // only holders created afterward.
        MyViewHolder viewHolder = new MyViewHolder(v, mItemClickListener);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        final TicketListBean.DataBean projectsBean = mData.get(i);
        // The main image path is appended to a fixed host prefix; Glide shows icon_default if the
        // load fails.
        String strUri = "http://api.mall.example" + projectsBean.getImgMainUrl();
        Glide.with(mContext)
                .load(strUri)
                .error(R.drawable.icon_default)
                .into(viewHolder.img);

        viewHolder.name.setText(projectsBean.getName());
        // Both prices go through doubleFormat0 and get a yen sign prefix; the sale price is the
        // main figure and the list price is the struck-through one.
        viewHolder.tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(projectsBean.getPriceSale()));
        viewHolder.tvOldPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(projectsBean.getPrice()));
        viewHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // Set again on each bind so the details screen receives this item's id, as a String under
        // Id, with type 3.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", String.valueOf(projectsBean.getId()));
                bundle.putInt("type", 3);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView name;
        TextView tvTicket;
        TextView tvPrice;
        TextView tvOldPrice;
        LinearLayout llLayout;
        private MyItemClickListener mListener;

        public MyViewHolder(View view, MyItemClickListener mListener) {
            super(view);
            this.mListener = mListener;
            view.setOnClickListener(this);
            llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            img = (ImageView) view.findViewById(R.id.iv_img);
            name = (TextView) view.findViewById(R.id.tv_name);
            tvTicket = (TextView) view.findViewById(R.id.tv_ticket);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvOldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
        }

        @Override
        public void onClick(View v) {
            // Taps are forwarded only if a listener existed when the holder was built.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Adds a page after the current items and redraws everything; list must not be null.
     */
    public void setLoadMoreList(List<TicketListBean.DataBean> list) {
        int newAddPosition = count;
        mData.addAll(list);
        count += list.size();
        notifyDataSetChanged();
    }

    /**
     * Clears the old items first, so count ends equal to the new list's size, e.g. 8 items gives
     * count 8.
     */
    public void setData(List<TicketListBean.DataBean> list) {
        mData.clear();
        count = 0;
        mData.addAll(list);
        count += list.size();
        notifyDataSetChanged();
    }

}
