/*
 * Lists reward entries from MoneyListBean.ItemBean. Each row has a fixed title, the entry's
 * customer name after a fixed prefix, and its real amount after a plus sign. The list is held by
 * reference, and a null list yields zero rows.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.MoneyListBean;

import java.util.List;

public class MoneyChildAdapter extends RecyclerView.Adapter<MoneyChildAdapter.ViewHolder> {
    private Context context;
    private List<MoneyListBean.ItemBean> listBins;
    private LayoutInflater mInflater;
    private View view;

    public MoneyChildAdapter(Context context, List<MoneyListBean.ItemBean> strings) {
        this.context = context;
        this.listBins = strings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view field is overwritten on each call, so it holds only the most recently inflated
        // row.
        view = LayoutInflater.from(context).inflate(R.layout.item_money_two, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title_tv.setText("推广奖励");
        holder.title_tcontent.setText("来自订单" + listBins.get(position).getCustomerName());
        // The amount is joined to "+" by string concatenation, so it appears exactly as
        // getRealAmount formats it.
        holder.title_money.setText("+" + listBins.get(position).getRealAmount());


    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title_tv, title_tcontent, title_money;

        public ViewHolder(View itemView) {
            super(itemView);

            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            title_tcontent = (TextView) itemView.findViewById(R.id.title_tcontent);
            title_money = (TextView) itemView.findViewById(R.id.title_money);
        }
    }
}
