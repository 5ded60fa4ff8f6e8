/*
 * Shows at most three activity images from a list of CatalogCode.Activitys in a RecyclerView and
 * reports taps on them. The adapter keeps a reference to the caller's list rather than a copy.
 * setDate, addItems and clear all change that list, and only addItems refreshes the view.
 * onCreateViewHolder inflates each row and fills the holder's view fields. onBindViewHolder then
 * sizes the image from the screen width, loads it through GlideUtil under a fixed host prefix, and
 * wires the row click to the listener set by setOnItemClickLister.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.CatalogCode;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemCount caps the row count, so list entries past the third are kept but never bound.
 */
public class ReMenAdapter extends RecyclerView.Adapter<ReMenAdapter.ViewHolder> {
    private Context context;
    private View view;
    private LayoutInflater mInflater;
    /**
     * Optional; taps are dropped while it is null.
     */
    private onItemClickLisner onItemClickLisner;

    public void setOnItemClickLister(onItemClickLisner listener) {
        onItemClickLisner = listener;
    }

    /**
     * Empties the shared list in place and sends no notification, so the caller must refresh the
     * view; the list must not be null.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * The incoming list replaces the current one as it is, so later clear or addItems calls change
     * the caller's list; a different old list is emptied first, and no change notification is sent.
     */
    public void setDate(List<CatalogCode.Activitys> listBins) {
        if (this.listBins != null && this.listBins != listBins) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    /**
     * A null list is ignored; otherwise the items are appended to the held list, which is the
     * caller's list, and the whole data set is marked changed.
     */
    public void addItems(List<CatalogCode.Activitys> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    //数据源
    private List<CatalogCode.Activitys> listBins;

    /**
     * The list is kept by reference; the inflater is built once from this context and reused for
     * each row.
     */
    public ReMenAdapter(Context context, List<CatalogCode.Activitys> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can attach it and the row
        // gets the parent's layout params; the holder's fields are filled here rather than in its
        // constructor.
        view = mInflater.inflate(R.layout.item_home_anli, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.layout = view.findViewById(R.id.layout);
        holder.anliImage_item = view.findViewById(R.id.anliImage_item);

        return holder;
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Sizes come from the current screen width on each bind; e.g. a width of 1080 gives an
        // image 1080/2 - 20 = 520 wide.
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = holder.anliImage_item.getLayoutParams();
        layoutParams.width = width / 2 - 20;
        // Position 0 is twice as tall as the others: with a width of 1080 it gets 1080/3 = 360,
        // and positions 1 and 2 get 180.
        layoutParams.height = position == 0 ? width / 3 : (width / 3) / 2;
        holder.anliImage_item.setLayoutParams(layoutParams);
        holder.anliImage_item.setTag(R.id.tagName, listBins.get(position).getImgUrl());
        if (listBins.get(position).getImgUrl() == holder.anliImage_item.getTag(R.id.tagNames)) {
            // In both branches position 0 loads through the fillet loader and later positions
            // through center crop, with the image path appended to the fixed host prefix.
            if (position == 0) {
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.mall.example" + holder.anliImage_item.getTag(R.id.tagNames), holder.anliImage_item);
            } else {
                GlideUtil.getInstance().loadImageViewCenterCrop(context, "http://api.mall.example" + holder.anliImage_item.getTag(R.id.tagNames), holder.anliImage_item);
            }
        } else {
            if (position == 0) {
                GlideUtil.getInstance().loadImageViewFillet(context, "http://api.mall.example" + listBins.get(position).getImgUrl(), holder.anliImage_item);
            } else {
                GlideUtil.getInstance().loadImageViewCenterCrop(context, "http://api.mall.example" + listBins.get(position).getImgUrl(), holder.anliImage_item);
            }
        }
        // A new listener is made on each bind and captures this bind's position; it passes the
        // whole list so the receiver looks the item up itself.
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
        // Null and empty lists both give zero; five items give 3, two give 2.
        if (listBins == null) {
            return 0;
        } else if (listBins.size() == 0) {
            return 0;
        } else if (listBins.size() >= 3) {
            return 3;
        } else {
            return listBins.size();
        }
    }

    /**
     * The fields stay null until onCreateViewHolder assigns them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView anliImage_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter's whole list and the position of the tapped row.
     */
    public interface onItemClickLisner {
        void onItemClick(List<CatalogCode.Activitys> curList, int pos);

    }
}
