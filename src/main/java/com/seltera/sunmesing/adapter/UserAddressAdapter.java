package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.UserAddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货人的地址列表 (GoodspeoperActivity): one row per address; tapping a row ends the screen with
 * RESULT_OK and the address under "bean", as the order page reads it.
 */
public class UserAddressAdapter extends BaseAdapter {
    private Activity context;
    private List<UserAddressListBean.DataBean> list = new ArrayList<>();

    public UserAddressAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list is kept, not copied, so later changes to it show after the next
     * notifyDataSetChanged. It must not be null, since getCount reads its size.
     */
    public void setDate(List<UserAddressListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            // The holder is created only for a new row. A recycled convertView brings its holder
            // back through the tag.
            convertView = View.inflate(context, R.layout.item_user_address, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_adress = (TextView) convertView.findViewById(R.id.tv_adress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so the click listener below captures this row's address. The listener is set again
        // on every bind, because a recycled view still carries the previous row's listener.
        final UserAddressListBean.DataBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_phone.setText(bean.getPhone());
        // The four parts are joined with no separator. For example, "广东省" + "深圳市" + "南山区" + "X路1号"
        // gives "广东省深圳市南山区X路1号".
        holder.tv_adress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // The result must be set before finish so the calling screen receives it together
                // with RESULT_OK.
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_adress;
    }
}
