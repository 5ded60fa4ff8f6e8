/*
 * Lists shops from ScBrandBean entries in a RecyclerView. Each row shows the shop logo with
 * rounded corners, the shop name, a line of rating, new-goods and sales figures, and an optional
 * tag label. Tapping a row opens the personal shop screen through UiCommon, passing the shop's
 * code in a Bundle. clear, addItems and setDate change the list object the adapter holds, which
 * may be the one given to the constructor; only clear and addItems notify the view. Each position
 * is reported as its own view type, so a holder is only ever reused for the same position.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ScBrandBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    private Context context;
    private List<ScBrandBean> listBins;

    private View view;
    private LayoutInflater mInflater;

    /**
     * Works even when no list exists yet, and it always notifies the view, so the RecyclerView
     * drops all rows at once.
     */
    public void clear() {
        if (listBins != null) {
            listBins.clear();
        }
        notifyDataSetChanged();
    }

    public void addItems(List<ScBrandBean> list) {
        if (list != null) {
            // Starts a new list if the adapter was created with a null list.
            if (listBins == null) {
                listBins = new ArrayList<>();
            }
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * If the current list is non-null and differs from items, it is cleared before items replaces
     * it; if it is the same list, nothing is cleared. A null current list is simply replaced.
     * Unlike clear and addItems, no notify is sent, so the caller must refresh the view.
     */
    public void setDate(List<ScBrandBean> items) {
        //需要更新的集合
        if (listBins != null) {
            if (listBins != items) listBins.clear();
            listBins = items;
        } else {
            listBins = new ArrayList<>();
            listBins = items;
        }

    }


    /**
     * The list may be null: getItemCount treats null as empty, and addItems creates a list on
     * first use.
     */
    public ShopListAdapter(Context context, List<ScBrandBean> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_shop_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ScBrandBean scBrandBean = listBins.get(position);
        // The logo string is passed to ScGlideUtil without a host prefix, so it must already be a
        // full URL or a path the loader can resolve.
        String shopLogo = scBrandBean.getShopLogo();
        //        互相对比 然后 修改显示
        holder.brand_head.setTag(R.id.tagName, shopLogo);//当前显示数据
        if (shopLogo == holder.brand_head.getTag(R.id.tagName)) {
            ScGlideUtil.getInstance().loadImageViewFillet(context, holder.brand_head.getTag(R.id.tagName) + "", holder.brand_head);
        } else {
            ScGlideUtil.getInstance().loadImageViewFillet(context, shopLogo, holder.brand_head);
        }
        holder.tv_name.setText(scBrandBean.getShopName());
        // For example, a rate of 98, 5 new goods and 120 sales give "好评率  98     新品  5     累计销量
        // 120", with the spacing inside the literals kept as is.
        holder.tv_haoping.setText("好评率  " + scBrandBean.getShopRate() + "     新品  " + scBrandBean.getNewGoodsCount() +
                "     累计销量  " + scBrandBean.getSaleCount());

        // A null or empty tag hides the label with GONE so it takes no space. A non-empty tag
        // makes the label visible again, which undoes a GONE left over from a recycled row.
        if (!TextUtils.isEmpty(scBrandBean.getShopTag())) {
            holder.tv_biaoqian.setVisibility(View.VISIBLE);
            holder.tv_biaoqian.setText(scBrandBean.getShopTag());
        } else {
            holder.tv_biaoqian.setVisibility(View.GONE);
        }

        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shop code is read from the list when the row is tapped, not when it was
                // bound.
                Bundle bundle = new Bundle();
                bundle.putString("shopCode", listBins.get(position).getShopCode());
                // The shopCode key must match what the shop screen reads.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PERSONAL_SHOP_ACTIVITY, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBins == null ? 0 : listBins.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id does not follow a shop when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own holder pool.
        // onCreateViewHolder therefore runs for each new position instead of reusing a holder
        // bound to another position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout release_layout;
        private ImageView brand_head;
        private TextView tv_name;
        private TextView tv_haoping;
        private TextView tv_biaoqian;

        public ViewHolder(View view) {
            super(view);

            release_layout = view.findViewById(R.id.release_layout);
            brand_head = view.findViewById(R.id.brand_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_haoping = view.findViewById(R.id.tv_haoping);
            tv_biaoqian = view.findViewById(R.id.tv_biaoqian);

        }
    }
}
