/*
 * Shows a list of catalog activity items, each with a picture, name, sale price, struck-through
 * original price, sales count and hospital name, and reports a tap on a row to a listener with the
 * whole list and that row's position. Views are found once when a row is created and stored on the
 * holder, and each bind reads the item at its position from the held list. setDate swaps the held
 * list without redrawing, and clear empties it in place.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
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

public class RenQiAdapter extends RecyclerView.Adapter<RenQiAdapter.ViewHolder> {
    private List<CatalogCode.ActivityItemsList> listBins;
    private LayoutInflater mInflater;
    private Context context;
    private View view;
    private onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }


    /**
     * Empties the held list in place without a notify call.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * With a different non-null list held, the old one is emptied before the swap; when nothing is
     * held or the same list is passed, the argument simply becomes the held list.
     */
    public void setDate(List<CatalogCode.ActivityItemsList> listBs) {
        if (listBins != null && listBins != listBs) {
            listBins.clear();
            listBins = listBs;
        } else {
            listBins = new ArrayList<CatalogCode.ActivityItemsList>();
            listBins = listBs;
        }
    }

    public RenQiAdapter(Context context, List<CatalogCode.ActivityItemsList> listBins) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are found here and assigned to the holder's package-visible fields, since the
        // holder constructor looks up none.
        view = mInflater.inflate(R.layout.item_renqi_two, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.layout = (RelativeLayout) view.findViewById(R.id.layout);
        holder.ren_img = (ImageView) view.findViewById(R.id.ren_img);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
        holder.tv_money_two = (TextView) view.findViewById(R.id.tv_money_two);
        holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
        holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Strikes through the original price; it is applied on every bind, so each row the holder
        // serves shows it.
        holder.tv_money_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_title.setText(listBins.get(position).getGoodsName());
        // The sale price gets a currency sign and a suffix, e.g. a price of 99 shows as "￥99起".
        holder.tv_money.setText("￥" + listBins.get(position).getSalePrice() + "起");
        holder.tv_money_two.setText("￥" + listBins.get(position).getGoodsPrice());
        holder.tv_num.setText("销售：" + listBins.get(position).getSales());
        // With no hospital name the address text is cleared on a reused row.
        if (!TextUtils.isEmpty(listBins.get(position).getHospitalName())) {
            holder.tv_address.setText(listBins.get(position).getHospitalName());
        } else {
            holder.tv_address.setText("");
        }

        // The image path is stored as a tag under tagName, and the loaded URL is the host plus
        // that path.
        holder.ren_img.setTag(R.id.tagName, listBins.get(position).getGoodsImage());
        if (listBins.get(position).getGoodsImage() == holder.ren_img.getTag(R.id.tagName)) {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.clinic.example" + holder.ren_img.getTag(R.id.tagName), holder.ren_img);
        } else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.clinic.example" + listBins.get(position).getGoodsImage(), holder.ren_img);
        }
        // The listener gets the whole list and the position captured at this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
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
        // No null check here: the held list must be non-null whenever RecyclerView asks for the
        // count.
        return listBins.size();
    }

    /**
     * Fields are package-visible and filled in by onCreateViewHolder right after construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView ren_img;
        TextView tv_title;
        TextView tv_money, tv_money_two;
        TextView tv_num;
        TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface onItemClickLisner {
        void onItemClick(List<CatalogCode.ActivityItemsList> infoBeanList, int position);
    }
}
