/*
 * Supplies rows for a list of ProjectsBean names. The row whose index equals currentItem is
 * highlighted with a white background and app_bj text and marker, while the others use cr57 and
 * cb9. getPosition stores the selected index without refreshing, so the highlight moves only when
 * getView next runs, for example after notifyDataSetChanged.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ProjectsBean;

import java.util.List;

/**
 * 左侧adapter
 */
public class ProjectLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProjectsBean> mData;
    /**
     * Starts at 0, so the first row is highlighted until getPosition is called; the value is never
     * checked against the list size.
     */
    int currentItem = 0;//当前点击的item

    public ProjectLeftAdapter(Context context, List<ProjectsBean> data) {
        mContext = context;
        mData = data;
        notifyDataSetChanged();
    }

    public List<ProjectsBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list reference and redraws; currentItem is kept, so the same index stays
     * highlighted.
     */
    public void setmData(List<ProjectsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    //设置当前选中的位置
    public int getPosition(int currentItem) {
        this.currentItem = currentItem;
        return currentItem;
    }

    @Override
    public int getCount() {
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
        // The holder is kept in the view's tag so findViewById runs only once per inflated row
        // view.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectsBean containerOrder = mData.get(position);
        holder.tvName.setText(containerOrder.getName());
        // Both branches set all three colors because a reused convertView keeps the colors of the
        // row it showed before.
        if (position == currentItem) { // 选中状态
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.app_bj));
            holder.ivImg.setBackgroundColor(mContext.getResources().getColor(R.color.app_bj));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.cr57));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.cb9));
            holder.ivImg.setBackgroundColor(mContext.getResources().getColor(R.color.cr57));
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
