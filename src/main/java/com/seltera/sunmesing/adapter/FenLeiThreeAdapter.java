/*
 * Binds a list of FenLeiYMBean products into item_renqi_two rows, each showing the name, sale
 * price, struck-through online price, sales count, supplier name and a main image loaded from a
 * fixed host. The adapter holds the caller's list by reference. addItems appends to that same
 * object and notifies the view, while clear and setDate change it without notifying, so a caller
 * must follow them with notifyDataSetChanged. Tapping a row hands the whole list and the row
 * position to the listener registered through setOnItemClickLister.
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
import com.seltera.sunmesing.okgo.bean.FenLeiYMBean;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class FenLeiThreeAdapter extends RecyclerView.Adapter<FenLeiThreeAdapter.ViewHolder> {
    private Context context;
    private View view;
    private onItemClickLisner onItemClickLisner;
    private List<FenLeiYMBean> listBean;

    /**
     * Appends to the list object passed to the constructor or setDate, so the caller's own list
     * grows too; a null argument is ignored and nothing is redrawn.
     */
    public void addItems(List<FenLeiYMBean> items) {
       if(items!=null){
           listBean.addAll(items);
           notifyDataSetChanged();
       }
    }

    public void clear() {
        listBean.clear();
    }

    /**
     * Stores objects as the new backing list without notifying the view; the previously held list
     * is emptied first.
     */
    public void setDate(List<FenLeiYMBean> objects) {
        if (listBean != null) {
            listBean.clear();
            listBean = objects;
        } else {
            listBean = new ArrayList<>();
            listBean = objects;
        }
    }

    public void setOnItemClickLister(onItemClickLisner mOnItemClickLister) {
        onItemClickLisner = mOnItemClickLister;
    }

    /**
     * Callback for a row tap; it gets the full backing list and the bound position, so the
     * receiver reads the item itself.
     */
    public interface onItemClickLisner {
        void onItemClick(List<FenLeiYMBean> css, int position);
    }

    public FenLeiThreeAdapter(Context context, List<FenLeiYMBean> listBin) {
        this.context = context;
        this.listBean = listBin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view field keeps only the most recently inflated row; each ViewHolder holds its own
        // child views.
        view = LayoutInflater.from(context).inflate(R.layout.item_renqi_two, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tv_money_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        viewHolder.tv_title.setText(listBean.get(position).getName());
        // Sale price with a currency sign and the suffix meaning "from", so priceSale 99 shows
        // "￥99起".
        viewHolder.tv_money.setText("￥"+listBean.get(position).getPriceSale() + "起");
        viewHolder.tv_money_two.setText("￥"+listBean.get(position).getOnlinePrice());

        // The prefix label means "sales", so showSales 120 shows "销售：120".
        viewHolder.tv_num.setText("销售：" + listBean.get(position).getShowSales());

        // When the supplier name is empty the text is cleared, so a recycled row shows no
        // supplier.
        if (!TextUtils.isEmpty(listBean.get(position).getSupplierName()))
            viewHolder.tv_address.setText(listBean.get(position).getSupplierName());
        else
            viewHolder.tv_address.setText("");
        // Both branches below prefix the fixed host to the main image path: the first reads the
        // path back from the tag set here, and the second calls getImgMainUrl() again.
        viewHolder.ren_img.setTag(R.id.tagName, listBean.get(position).getImgMainUrl());
        if (listBean.get(position).getImgMainUrl() ==viewHolder.ren_img.getTag(R.id.tagName)){
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + viewHolder.ren_img.getTag(R.id.tagName), viewHolder.ren_img);
        }else {
            GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + listBean.get(position).getImgMainUrl(), viewHolder.ren_img);
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener registered, taps do nothing.
                if (onItemClickLisner != null) {
                    onItemClickLisner.onItemClick(listBean, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since the constructor and setDate store whatever
        // reference they are given.
        return listBean.size();

    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text, images and the
     * click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout layout;
        ImageView ren_img;
        TextView tv_title;
        TextView tv_money;
        TextView tv_money_two;
        TextView tv_num;
        TextView tv_address;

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
