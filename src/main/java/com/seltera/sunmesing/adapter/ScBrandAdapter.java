/*
 * Shows shops as RecyclerView rows. Each row has a rounded logo, the shop name, a stats line with
 * good-review rate, new-goods count and total sales, and up to three product thumbnails. Tapping a
 * row opens the shop screen through UiCommon, passing the shop code. The adapter keeps the
 * caller's list by reference. addItems appends to it and refreshes, while clear and setDate leave
 * the refresh to the caller. Every bind sets the visibility of all three thumbnails.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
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

public class ScBrandAdapter extends RecyclerView.Adapter<ScBrandAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Activity context;
    private List<ScBrandBean> listBins;
    private View view;

    /**
     * 回调关键代码
     */
    public interface onItemClickLisner {
        /**
         * Receives the whole list and the tapped index, so the handler can read any item.
         */
        void onItemClick(List<ScBrandBean> list, int position);
    }

    /**
     * 回调关键代码
     */
    private ScBrandAdapter.onItemClickLisner onItemClickLisner;

    /**
     * 回调关键代码
     */
    public void setOnItemClickLister(ScBrandAdapter.onItemClickLisner listener) {
        this.onItemClickLisner = listener;

    }

    /**
     * Empties the shared list in place without notifying the RecyclerView.
     */
    public void clear() {
        listBins.clear();
    }

    public void addItems(List<ScBrandBean> listBins) {
        if (listBins != null) {
            // Appending to the held list also grows the caller's list object; null input is
            // ignored.
            this.listBins.addAll(listBins);
            notifyDataSetChanged();
        }
    }

    public void setDate(List<ScBrandBean> listBins) {
        if (this.listBins != null) {
            // The old list is emptied only if it is a different object, so passing the list
            // already held does not wipe it.
            if (this.listBins != listBins) this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    public ScBrandAdapter(Activity context, List<ScBrandBean> listBins) {
        // The inflater is created once here and reused for every row that is created.
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_scbrand, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ScBrandBean bean = listBins.get(position);
        String shopLogo = bean.getShopLogo();
        // The logo path is set as the tag and read straight back, so both branches load the same
        // logo.
        holder.brand_head.setTag(R.id.tagName, shopLogo);
        if (shopLogo == holder.brand_head.getTag(R.id.tagName)) {
            ScGlideUtil.instance.loadRoundView(context, "" + holder.brand_head.getTag(R.id.tagName), holder.brand_head);
        } else {
            ScGlideUtil.instance.loadRoundView(context, shopLogo, holder.brand_head);
        }

        holder.tv_name.setText(bean.getShopName());
        // Spaces inside the literals set the gaps between the three stats on one line.
        holder.tv_haoping.setText("好评率  " + bean.getShopRate() + "     新品  " + bean.getNewGoodsCount() +
                "     累计销量  " + bean.getSaleCount());

        if (bean.getGoodsList() != null) {
            List<ScBrandBean.GoodsListBean> goodsList = bean.getGoodsList();
            if (goodsList.size() > 0) {

                // One product fills only the first slot and two fill two slots. Three or more fill
                // all three, so with five products only indexes 0, 1 and 2 are shown.
                switch (goodsList.size()){
                    case 1:
                        holder.brand_img_1.setVisibility(View.VISIBLE);
                        holder.brand_img_2.setVisibility(View.GONE);
                        holder.brand_img_3.setVisibility(View.GONE);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(0).getImgMainUrl(),holder.brand_img_1);
                        break;
                    case 2:
                        holder.brand_img_1.setVisibility(View.VISIBLE);
                        holder.brand_img_2.setVisibility(View.VISIBLE);
                        holder.brand_img_3.setVisibility(View.GONE);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(0).getImgMainUrl(),holder.brand_img_1);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(1).getImgMainUrl(),holder.brand_img_2);
                        break;
                    default:
                        holder.brand_img_1.setVisibility(View.VISIBLE);
                        holder.brand_img_2.setVisibility(View.VISIBLE);
                        holder.brand_img_3.setVisibility(View.VISIBLE);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(0).getImgMainUrl(),holder.brand_img_1);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(1).getImgMainUrl(),holder.brand_img_2);
                        ScGlideUtil.instance.loadImageViewFillet(context,goodsList.get(2).getImgMainUrl(),holder.brand_img_3);
                        break;
                }

            }else {
                // An empty goods list hides all three slots, the same as a null list below.
                holder.brand_img_1.setVisibility(View.GONE);
                holder.brand_img_2.setVisibility(View.GONE);
                holder.brand_img_3.setVisibility(View.GONE);
            }
        }else {
            holder.brand_img_1.setVisibility(View.GONE);
            holder.brand_img_2.setVisibility(View.GONE);
            holder.brand_img_3.setVisibility(View.GONE);
        }



        /*
        * 点击跳转
        * */
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The shop code is read from the list at click time using the position captured at
                // bind, under the key "shopCode".
                bundle.putString("shopCode", listBins.get(position).getShopCode());
                // The shop screen receives the shop code under the key "shopCode".
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPP_ACTIVITY, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return listBins == null ? 0 : listBins.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the row it was
        // built for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView brand_head;
        private TextView tv_name;
        private TextView tv_haoping;
        private TextView tv_dian;
        private ImageView brand_img_1;
        private ImageView brand_img_2;
        private ImageView brand_img_3;
        private RelativeLayout release_layout;

        public ViewHolder(View view) {
            super(view);
            release_layout = (RelativeLayout) view.findViewById(R.id.release_layout);
            brand_head = (ImageView) view.findViewById(R.id.brand_head);//头像
            brand_img_1 = (ImageView) view.findViewById(R.id.brand_img_1);
            brand_img_2 = (ImageView) view.findViewById(R.id.brand_img_2);
            brand_img_3 = (ImageView) view.findViewById(R.id.brand_img_3);
            tv_name = (TextView) view.findViewById(R.id.tv_name);//店铺名
            tv_haoping = (TextView) view.findViewById(R.id.tv_haoping);//标签
            tv_dian = (TextView) view.findViewById(R.id.tv_dian);
        }
    }
}
