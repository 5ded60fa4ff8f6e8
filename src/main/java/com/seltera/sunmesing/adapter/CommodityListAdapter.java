/*
 * Shows a list of trial items, each as a single network image loaded from a fixed host prefix plus
 * its front picture path. Callers can reset the data with setDate, append pages with addItems and
 * empty it with clear. Only addItems calls notifyDataSetChanged. Tapping an image calls the
 * optional listener with the list and the tapped position.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ExperienceBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

//体验装品列表三版
public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    private Context context;
    private List<ExperienceBean.DetailDataBean> listBins;
    private LayoutInflater  mInflater;
    /**
     * If no listener is set, image taps do nothing.
     */
    private     onItemClickLisner onItemClickLisner;
    public  void setOnItemClickLister(onItemClickLisner listener){
        this.onItemClickLisner=listener;
    }
    public  void clear(){
        // Clears in place with no view refresh, so the caller must notify afterwards.
        this.listBins.clear();
    }
    /**刷新分页数据*/
    public void addItems(List<ExperienceBean.DetailDataBean> list) {
        // Null pages are skipped; otherwise the items are appended and the whole list is redrawn.
        if (list !=null){
            listBins.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    /**刷新数据*/
    public void setDate(List<ExperienceBean.DetailDataBean> listBins) {
        if (this.listBins != null){
            // The current list is always cleared before the new reference is stored, and no
            // refresh is sent.
            this.listBins.clear();
            this.listBins =listBins;
        }else {
            this.listBins =new ArrayList<>();
            this.listBins =listBins;
        }
    }

    public CommodityListAdapter(Context context, List<ExperienceBean.DetailDataBean> list){
        this.context=context;
        this.listBins=list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CommodityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder=new CommodityListAdapter.ViewHolder(mInflater.inflate(R.layout.item_tiyan_three,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommodityListAdapter.ViewHolder holder, final int position) {
        String frontPicUrl = listBins.get(position).getFrontPicUrl();
        // The relative front picture path is joined to the host prefix; a null path becomes the
        // text "null".
        GlideUtil.getInstance().loadImageViewNetwork(context,"http://api.shop.example"+frontPicUrl,holder.iv_img);

        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner!=null){
                    onItemClickLisner.onItemClick(listBins,position);
                }
            }
        });
    }

    /**点击回调接口*/
    public interface onItemClickLisner{
        void onItemClick(List<ExperienceBean.DetailDataBean> listBins, int position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here because size() is called on it directly.
        return listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_img=(ImageView)itemView.findViewById(R.id.iv_img);
        }
    }

}
