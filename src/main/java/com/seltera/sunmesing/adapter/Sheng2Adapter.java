package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ProvinceAndCityBean;

import java.util.List;

/**
 * 城市筛选左侧的省份列表，当前选中的省份高亮。
 */
public class Sheng2Adapter extends BaseAdapter {
    private Context mContext;
    private List<ProvinceAndCityBean> mData;
    /**
     * This is the highlighted row. 0 highlights the first province until changed.
     */
    int currentItem = 0;//当前点击的item

    public Sheng2Adapter(Context context, List<ProvinceAndCityBean> data) {
        mContext = context;
        mData = data;
    }

    //设置当前选中的位置
    public int getPosition(int currentItem) {
        // Only stores the index. The caller must call notifyDataSetChanged for the highlight to
        // move.
        this.currentItem = currentItem;
        return currentItem;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_text, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mData.get(position).getProvince());
        // Both branches set every colour because rows are reused. Otherwise a recycled row would
        // keep the selected look.
        if (position == currentItem) { // 选中状态
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.app_bj));
            // ivImg takes the text colour when selected and the row background otherwise, so the
            // marker shows only on the selected row.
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
