/*
 * Backs an AdapterView of ShopFenLeiBean subcategories. Each cell shows the catalog name in a
 * FitHeightTextView and the catalog image, loaded with rounded corners through ScGlideUtil. Cells
 * are inflated from item_fen_lei_child only when no recycled view is offered, and their child
 * views are cached in a ViewHolder stored as the view tag.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ShopFenLeiBean;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.List;

public class ShopFenLeiChildAdapter extends BaseAdapter {
    private Context context;
    private List<ShopFenLeiBean> shiList;

    static class ViewHolder {
        private FitHeightTextView tv_name;
        private ImageView imageView;
    }

    public ShopFenLeiChildAdapter(Context context,
                                  List<ShopFenLeiBean> shiList) {
        super();
        this.context = context;
        this.shiList = shiList;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells; getItem and getView assume the list is non-null.
        return shiList != null ? shiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return shiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_fen_lei_child, null);

            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.imageView = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The label is rewritten on every call, so a recycled cell always shows the name for its
        // current position.
        holder.tv_name.setText(shiList.get(position).getCatalogName());

        // The catalog image is compared by reference with the object stored under the image view's
        // tagName tag, and the matching branch reloads from that tag's string form.
        if (shiList.get(position).getCatalogImg() == holder.imageView.getTag(R.id.tagName)) {
            ScGlideUtil.getInstance().loadImageViewFillet(context,  holder.imageView.getTag(R.id.tagName)+"", holder.imageView);
        }else{
            // The bean's catalog image URL is handed to ScGlideUtil as is, with no host prefix
            // added.
            ScGlideUtil.getInstance().loadImageViewFillet(context, shiList.get(position).getCatalogImg(), holder.imageView);
        }
        return convertView;
    }
}
