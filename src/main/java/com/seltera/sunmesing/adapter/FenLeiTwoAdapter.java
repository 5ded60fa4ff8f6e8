/*
 * Shows FenLeiBean.GoodsListBean products in item_renqi_two rows with the name, sale price,
 * struck-through online price, sales count, supplier and a main image from a fixed host. The list
 * is held by reference and this adapter has no methods to change it. A caller changes the data by
 * editing that list and then calling notifyDataSetChanged itself. A row tap passes the whole list
 * and the bound position to the listener set through setOnItemClickLister.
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
import com.seltera.sunmesing.okgo.bean.FenLeiBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.List;

public class FenLeiTwoAdapter extends RecyclerView.Adapter<FenLeiTwoAdapter.ViewHolder> {
    private Context context;
    private View view;
    private onItemClickLisner onItemClickLisner;
    private List<FenLeiBean.GoodsListBean> listBean;

    public void setOnItemClickLister(onItemClickLisner mOnItemClickLister) {
        onItemClickLisner = mOnItemClickLister;
    }

    public interface onItemClickLisner {
        void onItemClick(List<FenLeiBean.GoodsListBean> css, int position);
    }

    public FenLeiTwoAdapter(Context context, List<FenLeiBean.GoodsListBean> listBin) {
        this.context = context;
        this.listBean = listBin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view field keeps only the most recently inflated row; each ViewHolder keeps its own
        // child views.
        view = LayoutInflater.from(context).inflate(R.layout.item_renqi_two, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tv_money_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        viewHolder.tv_title.setText(listBean.get(position).getName());
        // Shows "￥", then the sale price, then the suffix "起", so priceSale 58 becomes "￥58起". The
        // online price on the next line carries only the currency sign.
        viewHolder.tv_money.setText("￥"+listBean.get(position).getPriceSale() + "起");
        viewHolder.tv_money_two.setText("￥"+listBean.get(position).getOnlinePrice());

        // showSales 35 becomes "销售：35".
        viewHolder.tv_num.setText("销售：" + listBean.get(position).getShowSales());

        // An empty supplier name clears the text, so a recycled row shows no supplier.
        if (!TextUtils.isEmpty(listBean.get(position).getSupplierName()))
            viewHolder.tv_address.setText(listBean.get(position).getSupplierName());
        else
            viewHolder.tv_address.setText("");
        // The image path is stored as a view tag and then read back. Both branches load the fixed
        // host plus that path into ren_img: the first uses the tag and the second calls
        // getImgMainUrl().
        viewHolder.ren_img.setTag(R.id.tagName, listBean.get(position).getImgMainUrl());
        if (listBean.get(position).getImgMainUrl() ==viewHolder.ren_img.getTag(R.id.tagName)){
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + viewHolder.ren_img.getTag(R.id.tagName), viewHolder.ren_img);
        }else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + listBean.get(position).getImgMainUrl(), viewHolder.ren_img);
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a registered listener, the tap is ignored.
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBean, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return listBean.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView ren_img;
        TextView tv_title;
        TextView tv_money;
        TextView tv_money_two;
        TextView tv_num;
        TextView tv_address;

        /**
         * Resolves each child view of the row once by id.
         */
        public ViewHolder(View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout);
            ren_img = (ImageView) view.findViewById(R.id.ren_img);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_money_two = (TextView) view.findViewById(R.id.tv_money_two);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
        }
    }

}
