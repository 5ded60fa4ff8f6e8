/*
 * Turns a list of BusinessCodeBean into rows of item_paixu, each showing getDataName. Recycled
 * rows come back with their ViewHolder as the tag, so getView only inflates and looks up the
 * TextView when no reusable row is passed.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;

import java.util.List;

/**
 * @describe:选择查询类
 **/

public class ThreeAdapter extends BaseAdapter {
    /**
     * Stored as given, not copied; a null list makes getCount throw, so callers pass at least an
     * empty list.
     */
    private List<BusinessCodeBean> shiList;//查询对象集合
    private Context context;

    public ThreeAdapter(Context context, List<BusinessCodeBean> shiList) {
        this.context = context;
        this.shiList = shiList;
    }

    @Override
    public int getCount() {
        return shiList.size();
    }

    @Override
    public Object getItem(int i) {
        return shiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View paramView, ViewGroup parent) {
        ViewHolder holder;
        if (paramView == null) {
            holder = new ViewHolder();
            paramView = View.inflate(context, R.layout.item_paixu, null);
            holder.tv_name = (TextView) paramView.findViewById(R.id.tv_name);
            paramView.setTag(holder);
        } else {
            // The tag was set when this row was first inflated, so the cast always finds a
            // ViewHolder.
            holder = (ViewHolder) paramView.getTag();
        }
        holder.tv_name.setText(shiList.get(i).getDataName());
        return paramView;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
