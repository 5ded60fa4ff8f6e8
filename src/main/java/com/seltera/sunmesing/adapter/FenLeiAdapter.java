/*
 * Shows each FenLeiBean as a titled section, with its goods drawn by a nested RecyclerView. Each
 * bind builds a fresh FenLeiTwoAdapter for that section's goods and gives it a tap handler. The
 * handler opens the details screen through UiCommon with the goods id, its activity id and a type
 * of 1. The nested list has vertical scrolling turned off, so the outer list handles vertical
 * drags.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.FenLeiBean;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class FenLeiAdapter extends RecyclerView.Adapter<FenLeiAdapter.ViewHolder> {
        private Context context;
        private List<FenLeiBean> listBean;
        /**
         * Holds only the row view inflated last; each holder keeps its own reference.
         */
        private View view;

        /**
         * Replaced on every bind, so it refers only to the nested adapter of the most recently
         * bound section.
         */
        private FenLeiTwoAdapter fenLeiTwoAdapter;

        /**
         * Empties the list in place without notifying the RecyclerView; the caller's list shares
         * the same reference.
         */
        public void clear() {
                listBean.clear();
        }
        /**
         * Clears the previous list, then adopts the given one by reference, so the caller must
         * call notifyDataSetChanged afterwards.
         */
        public void setDate(List<FenLeiBean> listBean){
                if (this.listBean!=null){
                        this.listBean.clear();
                        this.listBean=listBean;
                }else {
                        this.listBean=new ArrayList<>();
                        this.listBean=listBean;
                }
        }

        /**
         * The list is kept by reference and must not be null, since getItemCount reads its size
         * directly.
         */
        public FenLeiAdapter(Context context, List<FenLeiBean> listBean) {
                this.context = context;
                this.listBean = listBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                view = LayoutInflater.from(context).inflate(R.layout.item_fen_lei, parent, false);
                ViewHolder viewHolder = new ViewHolder(view);
                return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                // Appending an empty string turns a null tag name into the text "null" instead of
                // throwing.
                holder.fenlei_biaoti.setText(listBean.get(position).getGoodsTagName() + "");

                // Returning false stops the nested list from scrolling vertically on its own.
                LinearLayoutManager manager = new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                                return false;
                        }
                };

                /**
                 * 设置非滚动，滚动不流畅问题
                 */
                manager.setSmoothScrollbarEnabled(true);
                holder.recyclerView.setLayoutManager(manager);
                // A new nested adapter is built on every bind, including rebinds of recycled
                // holders, so the nested rows always show this position's goods.
                fenLeiTwoAdapter = new FenLeiTwoAdapter(context, listBean.get(position).getGoodsList());
                holder.recyclerView.setAdapter(fenLeiTwoAdapter);
                fenLeiTwoAdapter.setOnItemClickLister(new FenLeiTwoAdapter.onItemClickLisner() {
                        @Override
                        public void onItemClick(List<FenLeiBean.GoodsListBean> list, int pos) {
                                Bundle bundle = new Bundle();
                                // The id goes in as a string but the activity id and type as ints,
                                // so the receiving screen must read each with the matching getter.
                                bundle.putString("Id", list.get(pos).getId() + "");
                                bundle.putInt("activityId",list.get(pos).getActivityId());
                                bundle.putInt("type",1);
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
                        }
                });

        }

        @Override
        public int getItemCount() {
                return listBean.size();
        }
        /**
         * As an inner, non-static class, each holder keeps a reference to its adapter.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
                TextView fenlei_biaoti;
                RecyclerView recyclerView;

                public ViewHolder(@NonNull View itemView) {
                        super(itemView);
                        fenlei_biaoti = itemView.findViewById(R.id.fenlei_biaoti);
                        recyclerView = itemView.findViewById(R.id.recyclerView);
                }
        }
}
