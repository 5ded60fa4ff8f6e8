/*
 * Shows each KaQuanCodeBean as one row of item_paixu whose only text is the bean's getDataName
 * value. getView inflates a row only when none is offered for reuse, and keeps its ViewHolder as
 * the row's tag, so findViewById runs once per inflated row.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.KaQuanCodeBean;

import java.util.List;

/**
 * 选项卡的查询
 */
public class Three2Adapter extends BaseAdapter {
    /**
     * Held by reference as passed in; it must be non-null, because getCount and getView read it
     * with no check.
     */
    private List<KaQuanCodeBean> shiList;//查询对象集合
    private Context context;

    public Three2Adapter(Context context, List<KaQuanCodeBean> shiList) {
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
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View paramView, ViewGroup parent) {
        final ViewHolder holder;
        if (paramView == null) {
            holder = new ViewHolder();
            paramView = View.inflate(context, R.layout.item_paixu, null);
            holder.tv_name = (TextView) paramView.findViewById(R.id.tv_name);
            paramView.setTag(holder);
        } else {
            holder = (ViewHolder) paramView.getTag();
        }
        holder.tv_name.setText(shiList.get(i).getDataName());
        return paramView;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
