/*
 * Lists refund orders, with the goods image, buyer and goods names, unit, price, count and a
 * refund status label. The type string passed to the constructor decides whether each row shows a
 * details button. That button opens the customer-service details screen for the row's sub-order
 * code. setDate and clear change the data without refreshing the view, while addItems appends and
 * refreshes.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.OrderRefundBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:   退货商品列表
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {
    private Context context;
    private View view;
    private List<OrderRefundBean> listBean;
    /**
     * Only "0" shows the details button; any other value hides it. It must not be null, because
     * equals is called on it.
     */
    private String type;
    //刷新数据
    public void setDate(List<OrderRefundBean> listBean) {
        // The old list is cleared before the new reference is stored, and the view is not
        // notified.
        if (this.listBean != null){
            this.listBean.clear();
            this.listBean=listBean;
        }else {
            this.listBean=new ArrayList<>();
            this.listBean=listBean;
        }
    }
    /**刷新分页数据*/
    public void addItems(List<OrderRefundBean> list) {
        // A null page is ignored; otherwise the items are appended and the whole list is redrawn.
        if (list !=null){
            listBean.addAll(list);
            this.notifyDataSetChanged();
        }
    }
    /**清空数据*/
    public  void clear(){ this.listBean.clear(); }

    public CustomerServiceAdapter(Context context, List<OrderRefundBean> list,String type){
        this.context=context;
        this.listBean=list;
        this.type=type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_layout;
        ImageView ivImg;
        TextView tv_time,tvStatus,tvTitle,tvContent,tvPrice,tvNumber,tvTotalMney,tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout=(LinearLayout)itemView.findViewById(R.id.ll_layout);
            ivImg=(ImageView)itemView.findViewById(R.id.iv_img);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tvStatus=(TextView)itemView.findViewById(R.id.tv_status);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_title);
            tvContent=(TextView)itemView.findViewById(R.id.tv_content);
            tvPrice=(TextView)itemView.findViewById(R.id.tv_price);
            tvNumber=(TextView)itemView.findViewById(R.id.tv_number);
            tvTotalMney=(TextView)itemView.findViewById(R.id.tv_total_money);
            tvCancel=(TextView)itemView.findViewById(R.id.tv_cancel);
        }
    }

    @Override
    public CustomerServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_goods_order,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomerServiceAdapter.ViewHolder holder, int position) {
        // This is final so that the click listener below can read this row's order.
        final OrderRefundBean orderBean = listBean.get(position);
        String imageUrl = "http://api.shop.example"+orderBean.getGoodsImage();
        GlideUtil.getInstance().loadImageViewNetwork(context, imageUrl, holder.ivImg);
        // The line of text joins the buyer name, a fixed phrase and the goods name.
        holder.tv_time.setText(orderBean.getBuyerName()+"购买的"+orderBean.getGoodsName());
        holder.tvTitle.setText(orderBean.getGoodsName());
        holder.tvContent.setText(orderBean.getGoodsUnitName());
        // The price gets a currency sign in front and the count a leading "X". For example, a
        // price of 12.5 and a count of 2 show as "¥12.5" and "X2".
        holder.tvPrice.setText("¥"+orderBean.getPrice());
        holder.tvNumber.setText("X"+orderBean.getGoodsCount());
        if(type.equals("0")){
            holder.tvCancel.setVisibility(View.VISIBLE);
        }else{
            holder.tvCancel.setVisibility(View.GONE);
        }
        // Status codes 0 to 4 each map to a fixed label. Any other code leaves the label as it
        // was, which for a recycled holder is an earlier row's status.
        switch (orderBean.getRefundStatus()) {
            case 0:
                holder.tvStatus.setText("审核中");
                break;
            case 1:
                holder.tvStatus.setText("审核通过");
                break;
            case 2:
                holder.tvStatus.setText("拒绝");
                break;
            case 3:
                holder.tvStatus.setText("已退款");
                break;
            case 4:
                holder.tvStatus.setText("退款失败");
                break;
            default:
                break;
        }

        // The label is set on every bind, even when the button is hidden.
        holder.tvCancel.setText("查看详情");
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The sub-order code is turned into text by joining it with an empty string, so a
                // null code is sent as "null".
                bundle.putString("orderCode",""+orderBean.getSubOrderCode());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CUSTOMER_SERVICE_DETAILS_ACTIVITY, bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, unlike clear and addItems, which need the list to be set.
        return listBean == null ? 0 : listBean.size();
    }


}
