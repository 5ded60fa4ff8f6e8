/*
 * Shows a product list in which each row has an image, a name, a sale price, a paid-buyers count
 * and a fixed location label. Callers can reset the list with setDate, append pages with addItems
 * and empty it with clear. Only addItems notifies the RecyclerView, so after the other two the
 * caller must refresh it. The image and the row both report taps to one optional listener, passing
 * the current list and the row's position.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.CommodityBean;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:   商品列表
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private   Activity context;
    private View view;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CommodityBean> listBins;
    private LayoutInflater  mInflater;
    private      onItemClickLisner onItemClickLisner;
    /**
     * Until a listener is set, taps on rows are ignored.
     */
    public  void setOnItemClickLister(onItemClickLisner listener){
        this.onItemClickLisner=listener;
    }

    /**
     * Empties the list in place without notifying the view, and expects listBins to be non-null.
     */
    public  void clear(){
        this.listBins.clear();
    }
    /**刷新分页数据*/
    public void addItems(List<CommodityBean> list) {
        // A null page is ignored; otherwise the items are appended and the whole list is redrawn.
        if (list !=null){
            listBins.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    /**刷新数据*/
    public void setDate(List<CommodityBean> listBins) {
        if (this.listBins != null){
            if (this.listBins != listBins) this.listBins.clear();
            this.listBins =listBins;
        }else {
            this.listBins =new ArrayList<>();
            this.listBins =listBins;
        }
    }

    public CommodityAdapter(Activity context, List<CommodityBean> list){
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
        this.listBins = list;
    }

    @Override
    public int getItemCount() {
        return listBins == null ? 0 : listBins.size();
    }

    @Override
    public CommodityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_schot,parent,false);
        return new CommodityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityAdapter.ViewHolder holder, final int position) {
        // The position captured here is also used by the click listeners below.
        CommodityBean commodityBean = listBins.get(position);//第几个
        String imgMainUrl = commodityBean.getImgMainUrl();//图片
        //把图片地址存为tag，地址与tag相同时按tag加载
        holder.hot_img.setTag(R.id.tagName,imgMainUrl);
        if (imgMainUrl == holder.hot_img.getTag(R.id.tagName)){
            ScGlideUtil.instance.loadImageView(context,""+holder.hot_img.getTag(R.id.tagName),holder.hot_img);
        }else {
            ScGlideUtil.instance.loadImageView(context,imgMainUrl,holder.hot_img);
        }
        holder.hot_title.setText(commodityBean.getName());//名字
        // Joining with an empty string makes the price text, so setText uses its CharSequence form
        // rather than reading a number as a resource id.
        holder.tv_money.setText(""+commodityBean.getPriceSale());//金额
        holder.tv_num.setText(commodityBean.getSaleCount()+"人已付款");//付款人数
        // Every row shows the same fixed location text, whatever the product.
        holder.tv_adress.setText("杭州");
        // The row and its image send the same callback, with the whole list and the position from
        // bind time.
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner!=null){
                    onItemClickLisner.onItemClick(listBins,position);
                }
            }
        });
        holder.hot_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisner!=null){
                    onItemClickLisner.onItemClick(listBins,position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they do not stay with a product when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position index.
        return position;
    }

    /**点击回调接口*/
    public interface onItemClickLisner{
        void onItemClick(List<CommodityBean> listBins, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout release_layout;
        private ImageView hot_img,hot_card;//图片
        private TextView hot_title,hot_type;//标题
        private FitHeightTextView tv_money,tv_num,tv_adress;//金额，付款人数，地址
        public ViewHolder(View itemView) {
            super(itemView);
            release_layout=(RelativeLayout)itemView.findViewById(R.id.release_layout);
            hot_img=(ImageView)itemView.findViewById(R.id.hot_img);
            hot_card=(ImageView)itemView.findViewById(R.id.hot_card);
            hot_title=(TextView)itemView.findViewById(R.id.hot_title);
            hot_type=(TextView)itemView.findViewById(R.id.hot_type);
            tv_money=(FitHeightTextView) itemView.findViewById(R.id.tv_money);
            tv_num=(FitHeightTextView) itemView.findViewById(R.id.tv_num);
            tv_adress=(FitHeightTextView)itemView.findViewById(R.id.tv_adress);
        }
    }
}
