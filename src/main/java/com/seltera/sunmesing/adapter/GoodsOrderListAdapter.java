/*
 * Shows GoodsOrderListBean orders as item_goods_order rows with the goods image, buyer and date,
 * goods name, deposit, quantity, total prepaid amount and a status label. The type string from the
 * constructor and each order's isEdit flag decide whether tvCancel shows. Tapping it opens the
 * order detail screen with the sub-order code. The list is the caller's object: addItems appends
 * and redraws, while setDate and clear change it without redrawing.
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
import com.seltera.sunmesing.okgo.bean.GoodsOrderListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品订单
 */
public class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

    private Context context;
    private View view;
    /**
     * Only compared with "0" in onBindViewHolder, so it must not be null.
     */
    private String type;


    private List<GoodsOrderListBean> listBean;

    /**
     * Stores objects as the new list without redrawing, after emptying the previously held list.
     */
    public void setDate(List<GoodsOrderListBean> objects) {
        if (listBean != null) {
            listBean.clear();
            listBean = objects;
        } else {
            listBean = new ArrayList<>();
            listBean = objects;
        }
    }

    public void addItems(List<GoodsOrderListBean> items) {
        if (items != null) {
            listBean.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the shared list without redrawing.
     */
    public void clear() {
        listBean.clear();
    }


    public GoodsOrderListAdapter(Context context, List<GoodsOrderListBean> listBin, String type) {
        this.context = context;
        this.listBean = listBin;
        this.type = type;
    }


    @Override
    public GoodsOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(context).inflate(R.layout.item_goods_order, viewGroup, false);
        GoodsOrderListAdapter.ViewHolder viewHolder = new GoodsOrderListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final GoodsOrderListBean bean = listBean.get(i);
        // The goods image path is appended to the fixed host.
        String url = "http://api.shop.example" + bean.getGoodsImage();
        GlideUtil.getInstance().loadImageViewNetwork(context, url, viewHolder.ivImg);
        // Shows the buyer name, the suffix meaning "'s order", three spaces and the creation date.
        viewHolder.tv_time.setText(bean.getRealname() + "的订单   " + bean.getCreateDate());
        viewHolder.tvTitle.setText(bean.getGoodsName());
        viewHolder.tvContent.setText(bean.getGoodsName());
        // Per-item deposit; the next line shows the count, so a count of 2 gives "X2".
        viewHolder.tvPrice.setText("¥" + bean.getDeposit());
        viewHolder.tvNumber.setText("X" + bean.getGoodsCount());
        // The total is count times deposit, formatted by doubleFormat0, so count 3 and deposit
        // 20.5 give 61.5 before formatting. The count is cast to double first so the
        // multiplication is done in floating point.
        viewHolder.tvTotalMney.setText("共" + bean.getGoodsCount() + "件,预付款¥" + UiCommon.INSTANCE.doubleFormat0((double) bean.getGoodsCount() * bean.getDeposit()));

        // Sets cancel visibility from the type, but the isEdit check right after runs last and so
        // decides the final visibility.
        if (type.equals("0")) {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCancel.setVisibility(View.GONE);
        }

        // isEdit "0" hides the button; any other value shows it.
        if (bean.getIsEdit().equals("0")) {
            viewHolder.tvCancel.setVisibility(View.GONE);
        } else {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        }

        // Status codes map to labels: 0 awaiting payment, 1 awaiting use, 2 confirmed, 3 and 4
        // completed, 5 and 6 cancelled, 7 expired. Any other value leaves tvStatus unchanged.
        switch (bean.getStatus()) {
            case 0:
                viewHolder.tvStatus.setText("待付款");
                break;

            case 1:
                viewHolder.tvStatus.setText("待使用");
                break;
            case 2:
                viewHolder.tvStatus.setText("已确认");
                break;

            case 3:
            case 4:
                viewHolder.tvStatus.setText("已完成");
                break;

            case 5:
            case 6:
                viewHolder.tvStatus.setText("已取消");
                break;

            case 7:
                viewHolder.tvStatus.setText("已过期");
                break;

            default:
                break;

        }


        // The tap leads to the goods order detail screen, which identifies the order by its
        // sub-order code.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                Bundle b = new Bundle();
                // Appending an empty string turns the sub-order code into its text form for the
                // bundle.
                b.putString("orderCode",bean.getSubOrderCode()+"");

                // The order detail receives the order code under the key "orderCode".
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_GOODS_ORDER_DETAILS_ACTIVITY,b);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listBean == null ? 0 : listBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        TextView tv_time;
        TextView tvStatus;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView tvNumber;
        TextView tvTotalMney;
        TextView tvCancel;
        LinearLayout ll_layout;

        /**
         * Finds every row view once by id when the row is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_layout = itemView.findViewById(R.id.ll_layout);
            ivImg = itemView.findViewById(R.id.iv_img);
            tv_time = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvTotalMney = itemView.findViewById(R.id.tv_total_money);
            tvCancel = itemView.findViewById(R.id.tv_cancel);

        }
    }
}
