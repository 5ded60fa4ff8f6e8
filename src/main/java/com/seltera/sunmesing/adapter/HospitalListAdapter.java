/*
 * Fills a BaseAdapter list with one item_hospital_list row per hospital bean, showing its supplier
 * name. Rows reuse convertView and keep the TextView in a ViewHolder tag, so findViewById runs
 * only once per inflated row.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.HospitalListBean;

import java.util.List;

//医院列表
public class HospitalListAdapter extends BaseAdapter {
    private Context context;
    private List<HospitalListBean> listBean;

    public HospitalListAdapter(Context context, List<HospitalListBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public Object getItem(int position) {
        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate only when there is no recycled view; otherwise take the holder back from the tag
        // set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital_list, parent, false);
            viewHolder.tv_hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Concatenating with "" turns a null supplier name into the text "null".
        viewHolder.tv_hospital.setText(listBean.get(position).getSupplierName() + "");

        return convertView;
    }

    static class ViewHolder {
        TextView tv_hospital;
    }
}
