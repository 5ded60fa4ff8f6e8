/*
 * Lists store orders in a RecyclerView. Each row shows the shop, goods unit, deposit, goods name,
 * address and status, and loads a round shop logo and a cover image through ScGlideUtil. clear and
 * addItems change the held list in place and notify. setDate switches to a new list object without
 * notifying. Tapping a row opens the order detail screen with the order id. getItemViewType
 * returns the position, so RecyclerView treats every row as its own view type.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.OrderListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.ViewHolder> {

    private onItemClickLisner onItemClickLisner;
    private LayoutInflater mInflater;
    /**
     * Held by reference, so clear and addItems also change the list the caller passed in.
     */
    private List<OrderListBean> listBins;
    private Activity context;

    //声明接口
    public interface onItemClickLisner {
        void onItemClick(List<OrderListBean> onItemClickLisner, int position);
    }

    //向外提供接口
    public void setOnItemClickLister(onItemClickLisner listener) {
        this.onItemClickLisner = listener;
    }

    public StoreOrderAdapter(Activity context, List<OrderListBean> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    /**
     * Empties the list and notifies the view.
     */
    public void clear() {
        listBins.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<OrderListBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the old list object before switching to the new one, and does not notify; the caller
     * must refresh the view after calling it.
     */
    public void setDate(List<OrderListBean> listBins) {
        if (this.listBins != null) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.item_store_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int viewType) {
        // The parameter named viewType receives the adapter position, which indexes the list.
        final OrderListBean bean = listBins.get(viewType);
        holder.tv_name.setText(bean.getShopName());
        holder.tv_chima.setText(bean.getGoodsUnitName());
        // The deposit is shown after a yen sign.
        holder.tv_money.setText("¥" + bean.getDeposit());
        holder.tv_title.setText("" + bean.getGoodsName());
        holder.tv_jobs.setText(bean.getShopAddress());
        // The logo address is kept in the view's tag under tagName, and the check below reads it
        // back.
        holder.img_logo.setTag(R.id.tagName, bean.getShopLogo());
        // A full address loads as it is; a path, as the server sends, loads from the picture host.
        if ((holder.img_logo.getTag(R.id.tagName) + "").startsWith("http")) {
            ScGlideUtil.getInstance().loadRoundView(context, holder.img_logo.getTag(R.id.tagName) + "", holder.img_logo);
        } else {
            ScGlideUtil.getInstance().loadRoundView(context, "http://api.shop.example" + bean.getShopLogo(), holder.img_logo);
        }
        // The cover uses the same full-address-or-path rule as the logo, under the tagNames key,
        // but loads without rounding.
        holder.img_cover.setTag(R.id.tagNames, bean.getGoodsImage());
        if ((holder.img_cover.getTag(R.id.tagNames) + "").startsWith("http")) {
            ScGlideUtil.getInstance().loadImageView(context, holder.img_cover.getTag(R.id.tagNames) + "", holder.img_cover);
        } else {
            ScGlideUtil.getInstance().loadImageView(context, "http://api.shop.example" + bean.getGoodsImage(), holder.img_cover);
        }
        // Only statuses 1 and 2 set a label; any other status leaves the text as the layout or an
        // earlier bind left it.
        switch (bean.getStatus()) {
            case 1:
                holder.tv_type.setText("待领取");
                break;
            case 2:
                holder.tv_type.setText("已完成");
                break;
        }

        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // The detail screen receives "1" under the "type" key alongside the id.
                bundle.putString("type", "1");
                // Opens the order detail with the order id and type "1".
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_DETAIL_ACTIVITY, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout release_layout;
        private ImageView img_logo, img_cover;
        private TextView tv_name, tv_title, tv_chima, tv_money, tv_type, tv_jobs;

        public ViewHolder(View view) {
            super(view);
            release_layout = view.findViewById(R.id.release_layout);
            img_logo = view.findViewById(R.id.img_logo);
            img_cover = view.findViewById(R.id.img_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_title = view.findViewById(R.id.tv_title);
            tv_chima = view.findViewById(R.id.tv_chima);
            tv_money = view.findViewById(R.id.tv_money);
            tv_type = view.findViewById(R.id.tv_type);
            tv_jobs = view.findViewById(R.id.tv_jobs);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }
}
