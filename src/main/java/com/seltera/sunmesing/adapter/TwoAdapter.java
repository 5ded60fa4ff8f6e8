/*
 * Lists ProjectsBean items as item_shi_two rows that show only getName. Each new row stores its
 * ViewHolder as a tag so reused rows skip inflation and view lookup.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ProjectsBean;

import java.util.List;

/**
 * @describe:选择二类
 **/

public class TwoAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero, so getView and getItem are never asked for a row.
     */
    private List<ProjectsBean> shiList;//查询对象集合
    private Context context;

    public TwoAdapter(Context context, List<ProjectsBean> shiList) {
        this.context = context;
        this.shiList = shiList;
    }

    @Override
    public int getCount() {
        // Guarding here is enough: with a count of 0 the list view requests no items.
        if (shiList!=null){
            return shiList.size();
        }else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        return shiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids carry no meaning beyond the current order.
        return i;
    }

    @Override
    public View getView(int i, View paramView, ViewGroup parent) {
        ViewHolder holder;
        if (paramView == null) {
            holder = new ViewHolder();
            paramView = View.inflate(context, R.layout.item_shi_two, null);
            holder.tv_name = (TextView) paramView.findViewById(R.id.tv_name);
            paramView.setTag(holder);
        } else {
            holder = (ViewHolder) paramView.getTag();
        }
        // getName's text is written on every call, replacing whatever a reused row showed before.
        holder.tv_name.setText(shiList.get(i).getName());
        return paramView;
    }

    static class ViewHolder {
        private TextView tv_name;
    }
}
