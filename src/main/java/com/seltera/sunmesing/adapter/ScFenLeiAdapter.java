/*
 * Drives a category list where one row is highlighted: the row at currentItem gets a white
 * background and an accent marker, and every other row gets a plain color. The caller picks the
 * row through getPosition. The change shows only when the rows are redrawn, for example after
 * notifyDataSetChanged. Row views are recycled, with their views cached in a ViewHolder stored as
 * the tag.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.AllCategoriesBean;

import java.util.List;

public class ScFenLeiAdapter extends BaseAdapter {

    private List<AllCategoriesBean> mData;
    private Context mContext;
    /**
     * Starts at 0, so the first category is highlighted until another row is chosen.
     */
    int currentItem = 0;

    public ScFenLeiAdapter(Context mContext, List<AllCategoriesBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Records the position as the highlighted row and returns it unchanged.
     */
    public int getPosition(int position) {
        currentItem = position;
        return position;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null instead of throwing.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_text2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AllCategoriesBean bean = mData.get(i);

        holder.tvName.setText(bean.getName());

        // Both branches set the row and marker colors, so a recycled view never keeps a stale
        // highlight.
        if (i == currentItem) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.ivImg.setBackgroundColor(mContext.getResources().getColor(R.color.read_07));
        } else {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.cr57));
            holder.ivImg.setBackgroundColor(mContext.getResources().getColor(R.color.cr57));
        }

        return view;
    }

    class ViewHolder {
        TextView tvName;
        ImageView ivImg;

        private ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
