/*
 * Shows case-project categories in a list and highlights one selected row. currentItem holds the
 * selected index and is set through getPosition. Each getView call compares its position with
 * currentItem to pick the highlighted or plain colors. The data list can be swapped with setmData,
 * which refreshes the list.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.CaseProjectBean;

import java.util.ArrayList;

public class BrandListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CaseProjectBean.DataBean> mData;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * getPosition changes it.
     */
    int currentItem = 0;

    public BrandListAdapter(Context mContext, ArrayList<CaseProjectBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        notifyDataSetChanged();
    }

    public ArrayList<CaseProjectBean.DataBean> getmData() {
        return mData;
    }

    public void setmData(ArrayList<CaseProjectBean.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Stores the new selection and returns it without notifying, so the highlight moves only when
     * rows are redrawn.
     */
    public int getPosition(int mCurrentPosition){
        currentItem = mCurrentPosition;
       return currentItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row then.
        return mData != null ? mData.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        CaseProjectBean.DataBean skillInfo =  mData.get(position);

        holder.tvName.setText(skillInfo.getName());

        // Recycled views may carry the other style, so both branches set every color again.
        if (position == currentItem){
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#FF664F"));
            // The indicator takes the accent color only on the selected row; elsewhere it matches
            // the row background.
            holder.ivImg.setBackgroundColor(Color.parseColor("#FF664F"));
        }else {
            convertView.setBackgroundColor(Color.parseColor("#F9F9F9"));
            holder.tvName.setTextColor(Color.parseColor("#433D52"));
            holder.ivImg.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }
        return convertView;
    }


     class ViewHolder {
         TextView tvName;
         ImageView ivImg;
        private ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
