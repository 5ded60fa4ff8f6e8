/*
 * Shows a list of image paths in a RecyclerView and reports taps on an image with the list and its
 * index. Each image is loaded center-cropped from the fixed API host followed by its path. The
 * adapter keeps the caller's list object, so clear and setDate act on that same list. Holder
 * fields are filled from item_shop_img in onCreateViewHolder, not in the ViewHolder constructor.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopImgdapter extends RecyclerView.Adapter<ShopImgdapter.ViewHolder>{

    //动态数据
    private LayoutInflater mInflater;
    private Context context;
    private View view;
    private List<String> listBins;



    //构造函数
    public ShopImgdapter(Context context, List<String> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = list;
    }
    /**
     * Null until setOnItemClickLister is called; taps are ignored while it is null.
     */
    private onItemClickLisner onItemClickLisner ;
    public void setOnItemClickLister(onItemClickLisner onItemClickLister){
        this.onItemClickLisner =onItemClickLister;
    }
    public interface onItemClickLisner{
        void onItemClick(List<String> listBins, int position);
    }
    /**
     * Empties the shared list without notifying the RecyclerView, so the caller must refresh it.
     */
    public void clear(){
        listBins.clear();
    }
    /**
     * When given a different list, clears the current one first and then adopts the new one. No
     * notify is sent, so the caller refreshes the view.
     */
    public void setDate(List<String> items){
        //需要更新的集合
        if (listBins!= null && listBins != items){
            listBins.clear();
            listBins=items;
        }else {
            listBins=new ArrayList<>();
            listBins=items;
        }

    }
    //创建VIewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_shop_img, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder's fields are set here because the ViewHolder constructor only passes the view
        // to its superclass.
        holder.layout = view.findViewById(R.id.layout);
        holder.ren_img = view.findViewById(R.id.ren_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The path is appended to the host with no separator added, so a path such as /img/a.png
        // yields the host immediately followed by /img/a.png.
        holder.ren_img.setTag(R.id.tagName, listBins.get(position));
        if (listBins.get(position)== holder.ren_img.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadImageViewCenterCrop(context, "http://api.mall.example" +  holder.ren_img.getTag(R.id.tagNames), holder.ren_img);
        } else {
            GlideUtil.getInstance().loadImageViewCenterCrop(context,  "http://api.mall.example"+listBins.get(position), holder.ren_img);
        }
        // The position is captured when the row is bound, and the listener gets the whole list so
        // it can read the tapped path itself.
        holder.ren_img.setOnClickListener(new View.OnClickListener() {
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
        // The list must be non-null here; there is no null guard as in the other RecyclerView
        // adapters.
        return listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ren_img;
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
