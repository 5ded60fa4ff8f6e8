/*
 * Lists subcategories, each with a name and a rounded-corner image loaded through ScGlideUtil. The
 * first call for a row inflates the layout, looks up its views once and stores them in a
 * ViewHolder set as the view tag. Later calls with a recycled view read that holder back. Row ids
 * are the positions themselves.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.AllCategoriesChildBean;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.List;

public class ScFenLeiChildAdapter extends BaseAdapter {
    private Context context;
    private List<AllCategoriesChildBean> shiList;

    public ScFenLeiChildAdapter(Context context, List<AllCategoriesChildBean> shiList) {
        this.context = context;
        this.shiList = shiList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return shiList != null ? shiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return shiList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when no recycled view is offered, and its looked-up children
        // are cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_fen_lei_child, null);
            holder.layout_lay = (LinearLayout) convertView.findViewById(R.id.layout_lay);
            holder.tv_name = (FitHeightTextView) convertView.findViewById(R.id.tv_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
        }
        holder.tv_name.setText(shiList.get(position).getName());

        // This class never sets a tag on the image view, so getTag returns null and the first
        // branch runs only when the catalog image is null; otherwise the image path is loaded
        // directly.
        if (shiList.get(position).getCatalogImg() == holder.imageView.getTag(R.id.tagName)) {
            ScGlideUtil.getInstance().loadImageViewFillet(context,"" + holder.imageView.getTag(R.id.tagName), holder.imageView);
        } else {
            ScGlideUtil.getInstance().loadImageViewFillet(context, shiList.get(position).getCatalogImg(), holder.imageView);
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled once when a row is
     * inflated.
     */
    static class ViewHolder {
        private LinearLayout layout_lay;
        private FitHeightTextView tv_name;
        private ImageView imageView;
    }


}
