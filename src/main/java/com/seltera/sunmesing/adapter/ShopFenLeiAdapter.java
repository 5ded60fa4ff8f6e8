/*
 * Backs a ListView of ShopFenLeiBean category names in which only the row at currentItem is
 * highlighted. Callers pick the highlighted row through getPosition and then redraw the list.
 * Every other row gets the cr57 color on both its background and its indicator image.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ShopFenLeiBean;

import java.util.List;

public class ShopFenLeiAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopFenLeiBean> mData;

    /**
     * Index of the highlighted row. It is 0 by default, so the first category starts highlighted.
     */
    int currentItem=0;
    public ShopFenLeiAdapter(Context context, List<ShopFenLeiBean> list) {
        mContext = context;
        mData = list;
        notifyDataSetChanged();
    }
    /**
     * Stores the new highlighted index and returns it. No redraw happens here, so the caller must
     * notify the adapter afterwards.
     */
    public int getPosition(int position) {
        this.currentItem = position;
        return position;
    }
    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when the list itself is null; a position outside a non-null list still
        // throws.
        return mData == null ? null : mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = View.inflate(mContext, R.layout.item_text2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ShopFenLeiBean data = mData.get(i);
        holder.tvName.setText(data.getCatalogName());
        // Both branches set both colors, so a recycled row never keeps the look of the row it
        // showed before. For example, with currentItem 2, row 2 gets a white background and a
        // read_07 indicator, while rows 0 and 1 get cr57 on both.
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
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
