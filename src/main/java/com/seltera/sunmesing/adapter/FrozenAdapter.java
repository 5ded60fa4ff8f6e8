/*
 * Lists FrozenListBean groups, each row showing the group's creation date above a nested list of
 * its children rendered by FrozenChildAdapter. Every bind gives the nested RecyclerView a fresh
 * vertical layout manager that does not scroll, plus a new child adapter. The backing list is the
 * caller's object: addItems and setDate redraw, while clear does not.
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
import com.seltera.sunmesing.okgo.bean.FrozenListBean;

import java.util.ArrayList;
import java.util.List;

public class FrozenAdapter extends RecyclerView.Adapter<FrozenAdapter.ViewHolder> {
    private Context context;
    private View view;
    private List<FrozenListBean> listBins;
    /**
     * Holds only the child adapter created by the most recent bind.
     */
    FrozenChildAdapter adapter;


    public FrozenAdapter(Context context, List<FrozenListBean> listBins) {
        this.context = context;
        this.listBins = listBins;

    }
    /**
     * Does not notify the view; call notifyDataSetChanged or setDate afterwards.
     */
    public void clear() {
        listBins.clear();
    }

    public void addItems(List<FrozenListBean> items) {
        if (items != null) {
            listBins.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list and notifies the view. Passing the list that is already held keeps it.
     */
    public void setDate(List<FrozenListBean> objects) {
        if (listBins != null) {
            if (listBins != objects) {
                listBins.clear();
            }
            listBins = objects;
        } else {
            listBins = new ArrayList<>();
            listBins = objects;
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.item_money_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Turning off vertical scrolling in the inner manager leaves vertical scrolling to the
        // outer list.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }//禁止滑动
        };
        manager.setSmoothScrollbarEnabled(true);
        viewHolder.recyclerView.setLayoutManager(manager);
        // A new child adapter on each bind means a recycled row shows the children of the group
        // now bound.
        adapter = new FrozenChildAdapter(context, listBins.get(i).getChildren());
        viewHolder.recyclerView.setAdapter(adapter);
        //日期
        viewHolder.time_tv.setText(""+listBins.get(i).getCreateOn());

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            recyclerView = itemView.findViewById(R.id.recyclerView);


        }
    }
}
