/*
 * Lists appointment orders in a RecyclerView, showing each item's image, name, supplier, price and
 * a status badge. The badge text and style come from one order status that is passed in once and
 * applies to every row. Tapping a row opens the order detail screen with that item. Views are
 * bound through ButterKnife annotations on the holder.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    View view;
    private Activity context;
    private List<SubOrderBean.DataBean> listBins;
    /**
     * Decides the status badge for all rows; it must not be null, because bind calls equals on it.
     */
    private String orderStatus;

    public AppointmentAdapter(Activity context,List<SubOrderBean.DataBean> listBins,String orderStatus) {
        this.context = context;
        this.listBins = listBins;
        this.orderStatus = orderStatus;
    }
    public void addItems(List<SubOrderBean.DataBean> list){
        if(list!=null){
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Empties the list without notifying the RecyclerView; addItems afterwards triggers the
     * redraw.
     */
    public void clear(){
        listBins.clear();
    }

    public void setDate(List<SubOrderBean.DataBean> listBins){
        if(this.listBins!=null){
            this.listBins.clear();
            this.listBins= listBins;
        }else{
            this.listBins= new ArrayList<>();
            this.listBins= listBins;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_appointment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int po) {
        final int position = po;
        final SubOrderBean.DataBean item = listBins.get(position);

        // The goods image path is appended to a fixed host, so getGoodsImage must return a path
        // that starts where that host ends.
        GlideUtil.getInstance().loadImageViewFillet(context,"http://api.app.example"+item.getGoodsImage(),holder.img_head);
        holder.tv_title.setText(item.getGoodsName());
        holder.tv_hspital.setText(item.getSupplierName());
        // Equal online and list prices show a single amount; otherwise the row shows "¥" + online
        // price + "-" + list price, each formatted by doubleFormat0.
        if(item.getOnlinePrice() == item.getPrice()){
            holder.tv_money.setText("¥"+ UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
        }else{
            holder.tv_money.setText("¥"+UiCommon.INSTANCE.doubleFormat0(item .getOnlinePrice())+"-"+UiCommon.INSTANCE.doubleFormat0(item .getPrice()));
        }

        // Status "1" gets the in-progress label with its own drawable and color; any other value
        // gets the completed label.
        if(orderStatus.equals("1")){
            holder.tv_yuyue.setText("预约中");
            holder.tv_yuyue.setBackgroundResource(R.drawable.shape_black_kong3);
            holder.tv_yuyue.setTextColor(context.getResources().getColor(R.color.read_02));
        }else{
            holder.tv_yuyue.setText("预约完成");
            holder.tv_yuyue.setBackgroundResource(R.drawable.shape_black_kong2);
            holder.tv_yuyue.setTextColor(context.getResources().getColor(R.color.z));
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen reads the item from the "bean" key.
                bundle.putParcelable("bean",item);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER_DETAIL,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBins==null?0:listBins.size();
    }

    /**
     * Ids follow positions, so an item's id changes when rows above it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_head)
        ImageView img_head;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_hspital)
        TextView tv_hspital;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_yuyue)
        TextView tv_yuyue;
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields of this holder from the row view.
            ButterKnife.bind(this,view);
        }
    }

}
