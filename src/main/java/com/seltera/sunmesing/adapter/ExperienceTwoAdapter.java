/*
 * Shows one row per ExperienceBean main record: a branch with its image, name, signature, address
 * and sale count, all in the item_tiyan_four layout. Tapping a row's more area starts
 * CommodityListActivity. The intent carries the whole detail list plus that row's branch code and
 * name as extras. setDate replaces both lists together, and clear empties both.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.CommodityListActivity;
import com.seltera.sunmesing.okgo.bean.ExperienceBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ExperienceTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ExperienceBean.MainDataBean> listData;
        private Activity context;
        private LayoutInflater mLayoutInflater;
        private onItemClickLisner onItemClickLisner;
        int type;
        private SharedPreferencesUtils sp;
        private String userId = "0";
        /**
         * Declared as ArrayList so the whole list can be put into an Intent extra.
         */
        private  ArrayList<ExperienceBean.DetailDataBean> listDetailData;

        public ExperienceTwoAdapter(Activity context, List<ExperienceBean.MainDataBean> listData,ArrayList<ExperienceBean.DetailDataBean> listDetailData, int type) {
                this.listData = listData;
                this.context = context;
                this.listDetailData=listDetailData;
                this.type=type;
                this.mLayoutInflater = LayoutInflater.from(context);
                sp = SharedPreferencesUtils.getInstance(context);
                if (!TextUtils.isEmpty(sp.getUSER())){
                        userId = sp.getUserId();
                }
        }

        public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
                this.onItemClickLisner = onItemClickLisner;
        }

        /**
         * Empties both lists in place, and with them the caller's lists, since both are held by
         * reference. No change is notified.
         */
        public void clear() {
                listData.clear();
                listDetailData.clear();
        }

        /**
         * A null argument is ignored. Only the main list grows; the detail list sent with each
         * row's tap stays as it was.
         */
        public void addItems(List<ExperienceBean.MainDataBean> msr) {
                if (msr != null) {
                        listData.addAll(msr);
                        notifyDataSetChanged();
                }
        }


        /**
         * Clears the old lists, then adopts the given ones by reference, so the caller must call
         * notifyDataSetChanged afterwards. A null argument leaves that field null, and a null main
         * list makes getItemCount return 0.
         */
        public void setDate(List<ExperienceBean.MainDataBean> listData, ArrayList<ExperienceBean.DetailDataBean> listDetailData){
                if (this.listData!=null){
                        this.listData.clear();
                        this.listData=listData;
                }else {
                        this.listData=new ArrayList<>();
                        this.listData=listData;
                }
                if (this.listDetailData!=null){
                        this.listDetailData.clear();
                        this.listDetailData=listDetailData;
                }else {
                        this.listDetailData=new ArrayList<>();
                        this.listDetailData=listDetailData;
                }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // Every row uses the same holder and layout, so viewType is not consulted.
                return new ExperienceHolder.WuXiPu(mLayoutInflater.inflate(R.layout.item_tiyan_four,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                // The cast holds because onCreateViewHolder creates only WuXiPu holders.
                ExperienceHolder.WuXiPu h = (ExperienceHolder.WuXiPu) holder;
                String imgUrl = listData.get(position).getImgUrl();
                String img = "http://api.brightmall.example" + imgUrl;
                GlideUtil.getInstance().loadRoundView(context,img,h.lv_more_imgurl1);
                h.tiyan_name.setText(listData.get(position).getBranchName());
                h.tiyan_type.setText(listData.get(position).getSignature());
                // A null or empty address hides the field. INVISIBLE keeps the row height the same whether
                // or not an address is present.
                if(TextUtils.isEmpty(listData.get(position).getBranchAddress())){
                        h.tiyan_adress.setVisibility(View.INVISIBLE);
                }else {
                        h.tiyan_adress.setVisibility(View.VISIBLE);
                }
                // setText runs even when the field is hidden, so a recycled row never keeps the
                // previous row's address.
                h.tiyan_adress.setText(listData.get(position).getBranchAddress());
                // Prefixing an empty string turns the int count into text. Passed alone, the int
                // would be read as a string resource id.
                h.tiyan_num.setText(""+listData.get(position).getSaleCount());
                // At tap time the listener reads listData at the captured position. If the list
                // changes without a rebind, it uses whatever sits at that index then.
                h.ll_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent=new Intent(context,CommodityListActivity.class);
                                // The whole detail list is sent, not only this branch's records,
                                // and the branch code and name go as string extras.
                                intent.putExtra("list",listDetailData);
                                intent.putExtra("code",""+listData.get(position).getBranchCode());
                                intent.putExtra("name",""+listData.get(position).getBranchName());
                                context.startActivity(intent);
                        }
                });
        }

        @Override
        public int getItemCount() {
                return listData == null ? 0 : listData.size();
        }

        /**
         * Callback type for item taps; it receives the main list and a position.
         */
        public interface onItemClickLisner {
                void onItemClick(List<ExperienceBean.MainDataBean> list, int position);
        }
}
