/*
 * Fills item_money_two rows for one group's FrozenListBean.ChildrenBean entries; FrozenAdapter
 * builds one of these for each outer row. Each row shows a fixed title, the customer name, the
 * real amount with a plus sign and the mobile number.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.FrozenListBean;

import java.util.List;

public class FrozenChildAdapter extends RecyclerView.Adapter<FrozenChildAdapter.ViewHolder> {
    private Context context;
    private View view;
    private LayoutInflater mInflater;
    private List<FrozenListBean.ChildrenBean> listBins;

    public FrozenChildAdapter(Context context, List<FrozenListBean.ChildrenBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.item_money_two, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The title is the same fixed text, meaning "promotion reward", on every row.
        viewHolder.title_tv.setText("推广奖励");
        // The prefix means "from order" and is followed by the customer name.
        viewHolder.title_tcontent.setText("来自订单"+listBins.get(i).getCustomerName());
        // realAmount 12.5 shows as "+12.5".
        viewHolder.title_money.setText("+"+listBins.get(i).getRealAmount());

        // Set visible on every bind so the mobile number always shows.
        viewHolder.phone_tv.setVisibility(View.VISIBLE);
        viewHolder.phone_tv.setText(listBins.get(i).getMobile());
    }

    @Override
    public int getItemCount() {

        // A group with a null children list shows no rows.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        TextView title_tcontent;
        TextView title_money;
        TextView phone_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            title_tcontent = itemView.findViewById(R.id.title_tcontent);
            title_money = itemView.findViewById(R.id.title_money);
            phone_tv = itemView.findViewById(R.id.phone_tv);

        }
    }
}
