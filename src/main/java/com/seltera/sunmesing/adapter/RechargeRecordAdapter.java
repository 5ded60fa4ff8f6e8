/*
 * Lists recharge records in a RecyclerView, one row per RechargeRecordBean, showing a fixed
 * success title, the creation date, the pay channel and the amount. The adapter works directly on
 * the list it is given: setDate swaps it in, addItems appends and refreshes, and clear empties it
 * without refreshing. Each row's views are looked up once in the ViewHolder constructor and filled
 * in onBindViewHolder.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.RechargeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.ViewHolder> {


    private Context context;
    private View view;

    /**
     * Replaces the held list with the argument as given, emptying a different old list first;
     * nothing is redrawn until the caller notifies.
     */
    public void setDate(List<RechargeRecordBean> listBean) {
        if (this.listBean != null && this.listBean != listBean) {
            this.listBean.clear();
            this.listBean = listBean;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = listBean;
        }
    }

    /**
     * A null list is ignored; otherwise the items are appended to the held list, which is the
     * caller's list, and all data is marked changed.
     */
    public void addItems(List<RechargeRecordBean> list) {
        if (list != null) {
            listBean.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Requires a non-null list and sends no change notification.
     */
    public void clear() {
        listBean.clear();
    }

    //数据源
    private List<RechargeRecordBean> listBean;


    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
        return new ViewHolder(view);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RechargeRecordAdapter.ViewHolder viewHolder, int position) {
        RechargeRecordBean bean = listBean.get(position);
        // Each row gets the same fixed recharge-success title.
        viewHolder.tv_name.setText("充值成功");
        // A null or empty date shows blank text instead of the word null.
        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            viewHolder.time_tv.setText("" + bean.getCreateDate());
        } else {
            viewHolder.time_tv.setText("");
        }

        // Pay type "1" shows Alipay and "TRY" shows WeChat; any other value, or a null pay type,
        // shows blank text.
        switch (String.valueOf(bean.getPayType())) {
            case "1":
                viewHolder.tv_type.setText("支付宝");
                break;
            case "TRY":
                viewHolder.tv_type.setText("微信");
                break;
            default:
                viewHolder.tv_type.setText("");
                break;
        }
        // The amount follows a plus sign and a yuan sign exactly as Java string conversion renders
        // it, with no rounding or formatting.
        viewHolder.money_tv.setText("+  ¥" + bean.getTotalAmount());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Views are found once per holder and reused each time the row is rebound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_bj;
        TextView tv_name;
        TextView time_tv;
        TextView money_tv;
        TextView tv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            time_tv = itemView.findViewById(R.id.time_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            tv_type = itemView.findViewById(R.id.tv_type);
            layout_bj = itemView.findViewById(R.id.layout_bj);
        }
    }
}
