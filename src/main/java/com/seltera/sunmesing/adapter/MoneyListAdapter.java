/*
 * Shows a list of dated groups: each row holds a date label and its own nested RecyclerView,
 * filled by a MoneyChildAdapter built from that group's getItem() list. The adapter works directly
 * on the list it is given, so clear, addItems and setDate change or replace that shared list.
 * addItems refreshes the whole view, while clear and setDate call no notify method.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.MoneyListBean;

import java.util.ArrayList;
import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter<MoneyListAdapter.ViewHolder> {
    private Context context;
    private View view;
    private List<MoneyListBean> listBins;
    MoneyChildAdapter adapter;
    public MoneyListAdapter(Context context, List<MoneyListBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }

    public void clear() {
        listBins.clear();
    }
    public void addItems(List<MoneyListBean> list) {
        if (list==null){
            return;
        }
        listBins.addAll(list);
        notifyDataSetChanged();
    }
    public void setDate(List<MoneyListBean> listBins) {
        // The identity check stops a call with the list already held from clearing it. Otherwise
        // the old list is emptied before the new one is adopted, which also empties it for any
        // caller still holding it.
        if (this.listBins != null && this.listBins != listBins) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.item_money_list, parent, false);
        return new MoneyListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // A fresh manager is made for each bind and refuses vertical scrolling, so the nested list
        // lays out all its rows inside the outer list instead of scrolling by itself.
        final LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(true);
        holder.recyclerView.setLayoutManager(manager);
       // The field keeps only the child adapter of the most recently bound row.
       adapter = new MoneyChildAdapter(context, listBins.get(i).getItem());
        holder.recyclerView.setAdapter(adapter);

        // String concatenation turns any date value into text, giving "null" when getDate()
        // returns null.
        holder.time_tv.setText(""+listBins.get(i).getDate());

    }

    @Override
    public int getItemCount() {
        return listBins == null ? 0 : listBins.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
       TextView time_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            recyclerView = itemView.findViewById(R.id.recyclerView);

        }
    }
}
