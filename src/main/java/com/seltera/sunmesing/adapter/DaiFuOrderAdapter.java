/*
 * Shows pay-for-others order rows. Each bind fills the goods image, name, unit, price or price
 * range, count and a total, plus the payer's avatar and a name tagged with the approval state, and
 * a row click opens the order screen with the item. The adapter works on the list object it is
 * given, not a copy, and only addItems and removeData notify the view.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DaiFuOrderAdapter extends RecyclerView.Adapter<DaiFuOrderAdapter.ViewHolder> {

    private Activity context;
    /**
     * getItemCount reads this with a null guard, but onBindViewHolder and the mutators assume it
     * is non-null.
     */
    private List<SubOrderBean.DataBean> listBins;

    View view;

    public DaiFuOrderAdapter(Activity context, List<SubOrderBean.DataBean> listBins) {
        this.context = context;
        this.listBins = listBins;

    }
    public void addItems(List<SubOrderBean.DataBean> list){
        if(list!=null){
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify, so the displayed rows change only when a later notify call such as the one
     * in addItems runs.
     */
    public void clear(){
        listBins.clear();

    }

    /**
     * Clears the list held so far, which is also the caller's earlier list, then keeps the new
     * list by reference without notifying.
     */
    public void setDate(List<SubOrderBean.DataBean> listBins){
        if(this.listBins!=null){
            this.listBins.clear();
            this.listBins=listBins;
        }else{
            this.listBins=new ArrayList<>();
            this.listBins=listBins;
        }
    }

         /**
          * After the removal, notifyItemRangeChanged rebinds the rows that shifted up. With five
          * items and position 1, the list shrinks to four and rows 1 to 3 are rebound.
          */
         public void removeData(int position) {
        listBins.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBins.size() - position);
    }

    @Override
    public DaiFuOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new DaiFuOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DaiFuOrderAdapter.ViewHolder holder, final int position) {
        final SubOrderBean.DataBean item = listBins.get(position);

        holder.tv_time.setText(item.getCreateDate());
        // The bean's image path is appended to a fixed host prefix to form the URL, and the avatar
        // below is built the same way.
        GlideUtil.getInstance().loadImageViewFillet(context,"http://api.example"+item.getGoodsImage(),holder.ivImg);
        holder.tv_content.setText(item.getGoodsName());
        holder.tv_colour.setText(item.getGoodsUnitName());
        // Equal online and getPrice values give a single ￥ price. Otherwise the text is ￥, the
        // online price, a hyphen, then getPrice's value.
        if (item.getOnlinePrice() == item.getPrice())
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
        else
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
        holder.tv_number.setText("X" + String.valueOf(item.getGoodsCount()));

        // setFlags replaces the paint's flags with strike-through alone, so the old price is drawn
        // crossed out.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        int type = item.getType();

        // Both buttons are hidden on every bind, since a recycled holder may still carry the
        // visibility set for an earlier row.
        holder.tvDetermine.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);


        holder.ll_user_layout.setVisibility(View.VISIBLE);


        GlideUtil.getInstance().loadRoundView(context,"http://api.example"+item.getImgUrl(),holder.iv_user_img);



        //审批状态--0待审批--1已通过---2不通过
        switch (item.getApproveState()) {
            // For a state other than 0, 1 or 2, no case matches and the name keeps the text from
            // the row this holder showed before.
            case 0:
                holder.tv_user_name.setText(item.getRealname()+"（代付中）");
                break;
            case 1:
                holder.tv_user_name.setText(item.getRealname()+"（代付成功）");
                break;
            case 2:
                holder.tv_user_name.setText(item.getRealname()+"（已拒付）");
                break;
        }


              // Type 2 totals count times online price. Any other type totals count times deposit
              // as a prepayment, so 3 items at a deposit of 50 give 150. The two branches format
              // with doubleFormat0 and doubleFormat respectively.
              if (type != 2)
            holder.tv_total_money.setText("共" + item.getGoodsCount() + "件,预付款￥" + UiCommon.INSTANCE.doubleFormat0(item.getGoodsCount() * item.getDeposit()));
        else
            holder.tv_total_money.setText("共" + item.getGoodsCount() + "件,金额￥" + UiCommon.INSTANCE.doubleFormat( item.getGoodsCount() * item.getOnlinePrice()));


        // A paid item (isPay 1) hides the second layout, and any other value shows it.
        if (item.getIsPay() == 1) {
            holder.llLayout02.setVisibility(View.GONE);
        } else {
            holder.llLayout02.setVisibility(View.VISIBLE);
        }


        // The bean is passed as a Parcelable under the key "bean" to the pay-for-others order.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is captured when the row is bound, so the click opens whichever order that
                // bind displayed.
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", item);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_DAI_FU_ORDER_ACTIVITY, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        @Bind(R.id.tv_oldPrice)
        TextView tvOldPrice;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.ll_layout02)
        LinearLayout llLayout02;
        @Bind(R.id.iv_qr_code)
        ImageView ivQrCode;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_determine)
        TextView tvDetermine;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_colour)
        TextView tv_colour;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_number)
        TextView tv_number;
        @Bind(R.id.tv_total_money)
        TextView tv_total_money;
        @Bind(R.id.layout_one)
        RelativeLayout layout_one;
        @Bind(R.id.layout_tuikuan)
        RelativeLayout layout_tuikuan;

        @Bind(R.id.ll_user_layout)
        RelativeLayout ll_user_layout;

        @Bind(R.id.iv_user_img)
        ImageView iv_user_img;
        @Bind(R.id.tv_user_name)
        TextView tv_user_name;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
