/*
 * Binds activity goods records into item_renqi_two rows showing the goods name, the sale price
 * with a trailing 起, the original price struck through, the hospital name, the sales count and a
 * goods image loaded through GlideUtil. The caller's list is kept by reference: clear and addItems
 * change it and redraw, while setDate swaps it without redrawing. A tap on the row layout reports
 * the full list and the bound position to the registered listener.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.CatalogCode;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HuoDongAdapter extends RecyclerView.Adapter<HuoDongAdapter.ViewHolder> {
    private Activity context;
    private LayoutInflater mInflater;
    /**
     * While this listener is null, row taps do nothing.
     */
    private onItemClickLisner onItemClickLisner;

    private View view;
    private List<CatalogCode.ActivityItemsList> listBins;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    public interface onItemClickLisner {
        void onItemClick(List<CatalogCode.ActivityItemsList> list, int position);
    }

    /**
     * Empties the list and notifies the view.
     */
    public void clear() {
        listBins.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws; a null argument is ignored.
     */
    public void addItems(List<CatalogCode.ActivityItemsList> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A different list is cleared before being replaced, which empties it for any caller still
     * holding it; the given list is kept by reference and no redraw is triggered.
     */
    public void setDate(List<CatalogCode.ActivityItemsList> list) {
        if (listBins != null) {
            if (listBins != list) {
                listBins.clear();
            }
            listBins = list;
        } else {
            listBins = new ArrayList<>();
            listBins = list;
        }
    }


    /**
     * Keeps the given list itself, not a copy.
     */
    public HuoDongAdapter(Activity context, List<CatalogCode.ActivityItemsList> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_renqi_two, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CatalogCode.ActivityItemsList item = listBins.get(position);

        // The original price is drawn struck through on every bind.
        holder.tv_money_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //设置标题
        holder.tv_title.setText(item.getGoodsName());
        //钱
        holder.tv_money.setText("￥"+ item.getSalePrice()+"起");
        holder.tv_money_two.setText("￥" + item.getGoodsPrice() + "");
        //地址
        if (!TextUtils.isEmpty(item.getHospitalName())) {
            holder.tv_address.setText(item.getHospitalName());
        } else {
            holder.tv_address.setText("");
        }
        //销量
        if (!TextUtils.isEmpty(item.getSales())) {
            holder.tv_num.setText("销售：" + item.getSales());
        } else {
            holder.tv_num.setText("销售：" + 0 + "");
        }
        //商品图片
        holder.ren_img.setTag(R.id.tagName, item.getGoodsImage());
        if (item.getGoodsImage() == holder.ren_img.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example"  + holder.ren_img.getTag(R.id.tagNames), holder.ren_img);
        } else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + item.getGoodsImage(), holder.ren_img);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner != null) {
                    // The position is the one captured when the row was bound.
                    onItemClickLisner.onItemClick(listBins, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on every call, so changes made elsewhere show up after the
        // next notify.
        return listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView ren_img;
        TextView tv_title;
        TextView tv_money;
        TextView tv_money_two;
        TextView tv_num;
        TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            ren_img = itemView.findViewById(R.id.ren_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_two = itemView.findViewById(R.id.tv_money_two);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }
}
