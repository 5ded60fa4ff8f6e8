/*
 * Feeds a ListView or similar AdapterView with data-dictionary entries and shows each entry's name
 * in an item_paixu row. Rows are recycled: a view created once keeps its holder in its tag, and
 * later calls only reset the text.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.BaseDataDicBean;

import java.util.List;

public class BaseDataDicAdapter extends BaseAdapter {
    private Context context;
    private List<BaseDataDicBean> shiList;

    public BaseDataDicAdapter(Context context,List<BaseDataDicBean> shiList) {
        this.context = context;
        this.shiList = shiList;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike the other adapters here, there is no null check.
        return shiList.size();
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
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag avoids another findViewById.
        if(null==convertView){
            holder  = new ViewHolder();
            // Inflated without a parent, so the row's layout params come from the list rather than
            // the root of item_paixu.
            convertView = View.inflate(context, R.layout.item_paixu, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(shiList.get(position).getDataName());
        return convertView;
    }

    static class ViewHolder{
        private TextView tv_name;
    }

}
