/*
 * Shows brand search results as a RecyclerView list, one row per BrandSouSuoBean, and opens the
 * shop screen when a row is tapped. The adapter keeps one list reference that clear, addItems and
 * setDate change. onBindViewHolder reads rows from it by position, and getItemCount reports 0
 * while it is null. Each row loads the brand logo through ScGlideUtil, writes the name and a
 * single stats line, and puts the row's shopCode into a Bundle for UiCommon.showActivity.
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
import com.seltera.sunmesing.okgo.bean.BrandSouSuoBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌搜索的适配器
 */
public class BrandSouSuoAdapter extends RecyclerView.Adapter<BrandSouSuoAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Activity context;
    private View view;
    /**
     * Every method shares this field, and it holds the caller's list itself rather than a copy, so
     * addItems and clear change that list in place.
     */
    private List<BrandSouSuoBean> listBins ;
    private onItemClickLisner onItemClickLisner;
    /**
     * The inflater is taken from the activity once here and reused for every row in
     * onCreateViewHolder.
     */
    public BrandSouSuoAdapter(Activity activity, List<BrandSouSuoBean> listByIds ) {
        mInflater = LayoutInflater.from(activity);
        this.context = activity;
        this.listBins =listByIds;
    }

    /**
     * Callback type for row taps, receiving the whole list and the tapped position; it is stored
     * through setOnItemClickLister.
     */
    public interface  onItemClickLisner {
        public  void onItemClick(List<BrandSouSuoBean> listByIds , int position);

    }
    public void setOnItemClickLister(onItemClickLisner onItemClickLister){
        this.onItemClickLisner =onItemClickLister;
    }
    //清空数据
    public  void  clear(){
        // No notify call follows, so the caller must refresh afterwards for the emptied list to
        // show; this throws if the list is null.
        listBins .clear();
    }
    //添加数据
    public  void  addItems(List<BrandSouSuoBean> listByIds ){
        // A null argument is ignored; otherwise the rows are appended and the whole list is
        // redrawn, so the current list must be non-null and modifiable.
        if (listByIds !=null){
            listBins .addAll(listByIds);
            notifyDataSetChanged();
        }
    }

    //设置数据
    public  void  setDate(List<BrandSouSuoBean> listByIds ){
        // The new list replaces the old one, which is left untouched, and the view is refreshed.
        if (listBins !=null){
            listBins  =listByIds ;
        }else {
            listBins = new ArrayList<>();
            listBins  =listByIds ;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is also stored in the view field, which only ever holds the most recently
        // inflated row.
        view = mInflater.inflate(R.layout.item_scbrand, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position must be a valid index into the current list, or get throws.
        final BrandSouSuoBean BrandSouSuoBean = listBins.get(position);
        String shopLogo = BrandSouSuoBean.getShopLogo();

//        《品牌头像》shopLogo  《品牌名称》shopName  《好评率》shopRate 《发布新品数量》 newGoodsCount
//                《累计销量》saleCount

        holder.brand_head.setTag(R.id.tagName, shopLogo);
        if (shopLogo == holder.brand_head.getTag(R.id.tagName)) {
            ScGlideUtil.instance.loadRoundView(context,""+ holder.brand_head.getTag(R.id.tagName),holder.brand_head);

        } else {
            ScGlideUtil.instance.loadRoundView(context,shopLogo, holder.brand_head);

        }
        //品牌名称
        holder.tv_name.setText(BrandSouSuoBean.getShopName());
        //品牌好评
        holder.tv_haoping.setText("好评率  "+BrandSouSuoBean.getShopRate() + "     "+"新品  "+BrandSouSuoBean.getNewGoodsCount()+"     "+"累计销量  "+BrandSouSuoBean.getSaleCount());
        // On a tap the listener reads shopCode from the list at the bound position and sends it
        // under the key shopCode to the shop screen.
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                    bundle.putString("shopCode",listBins.get(position).getShopCode());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOPP_ACTIVITY,bundle);



            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built with null until setDate
        // supplies data.
        return listBins == null ? 0 : listBins.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an item's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position and calls onCreateViewHolder for each new position it
        // shows.
        return position;
    }

    /**
     * Each view is looked up once, when the row is inflated, so binding only sets values; the
     * casts assume item_scbrand declares these view types.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout release_layout;
        private ImageView  brand_head;
        private ImageView brand_img_1;
        private ImageView brand_img_2;
        private ImageView brand_img_3;
        private TextView tv_name;
        private TextView tv_haoping;
        private TextView tv_dian;

        public ViewHolder(View view) {
            super(view);
            release_layout  = (RelativeLayout) view.findViewById(R.id.release_layout);
            brand_head  = (ImageView) view.findViewById(R.id.brand_head);
            brand_img_1  = (ImageView) view.findViewById(R.id.brand_img_1);
            brand_img_2  = (ImageView) view.findViewById(R.id.brand_img_2);
            brand_img_3  = (ImageView) view.findViewById(R.id.brand_img_3);
            tv_name  = (TextView) view.findViewById(R.id.tv_name);
            tv_haoping  = (TextView) view.findViewById(R.id.tv_haoping);
            tv_dian  = (TextView) view.findViewById(R.id.tv_dian);
        }
    }

}
