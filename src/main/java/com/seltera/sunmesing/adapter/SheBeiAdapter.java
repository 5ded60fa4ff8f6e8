/*
 * Feeds a RecyclerView with BindingGoodsBean rows. Each row shows a rounded image loaded from the
 * fixed API host plus the bean's image path, the item name, a fixed quantity label and a select
 * icon. The adapter keeps the list object it was given, so clear, addItems and setDate change the
 * caller's list too. Only the row whose index equals currentItem gets the selected icon, and
 * getPosition moves that mark. Taps on the icon go to the registered listener along with the list
 * and the tapped index.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.BindingGoodsBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SheBeiAdapter extends RecyclerView.Adapter<SheBeiAdapter.ViewHolder> {
    private Context context;
    private List<BindingGoodsBean> listBins;
    private View view;
    private onItemClickLisner onItemClickLisner;
    /**
     * Index of the row drawn with the selected icon; it starts at 0, so the first row shows as
     * selected until getPosition changes it.
     */
    int currentItem = 0;


    public SheBeiAdapter(Context context, List<BindingGoodsBean> list) {
        this.context = context;
        this.listBins = list;
    }

    /**
     * Empties the shared list but does not notify the RecyclerView, so the caller must call
     * notifyDataSetChanged itself.
     */
    public void clear() {
        listBins.clear();

    }

    //添加是数据
    public void addItems(List<BindingGoodsBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }



    /**
     * When a different list is passed, the old one is cleared first, which also empties it for
     * anyone else holding that reference; the new list is then adopted. No notify is sent, so the
     * caller must refresh the view.
     */
    public void setDate(List<BindingGoodsBean> items){
        //需要更新的集合
        if (listBins!= null && listBins != items){
            listBins.clear();
            listBins=items;
        }else {
            listBins=new ArrayList<>();
            listBins=items;
        }

    }

    //点击事件
    public interface onItemClickLisner {
        void onItemClick(List<BindingGoodsBean> listBins, int position);
    }
    /**
     * Stores the selected index and returns it unchanged; rows only show the new selection after
     * the caller notifies the adapter.
     */
    public int getPosition(int position) {
        this.currentItem = position;
        return position;
    }

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.item_she_bei, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BindingGoodsBean bindingGoodsBean=listBins.get(position);

//        互相对比 然后 修改显示
        holder.imgShebei.setTag(R.id.tagName, listBins.get(position).getImgMainUrl());//当前显示数据
        if (listBins.get(position).getImgMainUrl() == holder.imgShebei.getTag(R.id.tagName)) {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.mall.example" + holder.imgShebei.getTag(R.id.tagName), holder.imgShebei);
        } else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.mall.example" + bindingGoodsBean.getImgMainUrl(), holder.imgShebei);
        }
        // Appending "" means a null name is shown as the text "null" rather than passing null to
        // setText.
        holder.tvSbName.setText(listBins.get(position).getName() + "");
        holder.tvMoney.setText("ｘ1");
        // Both branches set the icon, because a recycled holder may still show the selected icon
        // from another row.
        if (position == currentItem) {
            holder.ivSelect.setBackgroundResource(R.drawable.useragreement_sel);
        } else {
            holder.ivSelect.setBackgroundResource(R.drawable.useragreement_nor);
        }

        // The listener captures the position at bind time and receives the whole backing list, so
        // the callback can look up the bean itself.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSelect;
        private RelativeLayout shebei_layout;
        private ImageView imgShebei;
        private TextView tvSbName;
        private TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            shebei_layout = itemView.findViewById(R.id.shebei_layout);
            imgShebei = itemView.findViewById(R.id.img_shebei);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvSbName = itemView.findViewById(R.id.tv_sb_name);
            tvMoney = itemView.findViewById(R.id.tv_money);


        }
    }
}
