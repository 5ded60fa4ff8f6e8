/*
 * Fills a popup list with TypePopupBean order-type entries, one item_paixu row each showing
 * getName. A row is inflated only when no reusable one is passed in; its ViewHolder rides along as
 * the row's tag.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.TypePopupBean;

import java.util.List;

/**
 * 弹窗订单分类类型
 */
public class TypePopupAdapter extends BaseAdapter {
    /**
     * Stored without a copy; it must be non-null, because getCount reads its size directly.
     */
    private List<TypePopupBean> shiList;//查询对象集合
    private Context context;

    public TypePopupAdapter(Context context, List<TypePopupBean> shiList) {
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
        // Returns the position itself, so the id of an entry follows its place in the list.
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
        // Text is set on each call, so a reused row always shows the entry now at position i.
        holder.tv_name.setText(shiList.get(i).getName());
        return paramView;
    }
    static class ViewHolder {
        private TextView tv_name;
    }
}
