/*
 * Lists refund orders in a RecyclerView, reusing the order row layout with its refund section
 * shown and the regular order section hidden. onBindViewHolder fills each row from a
 * RefundListBean and sets the status text from refundStatus. It also wires the row's taps: the
 * contact button runs DoChatTask to fetch a chat target and open a chat, while the QR icon, the
 * retry button and the row itself open other screens through UiCommon with a Bundle keyed by the
 * sub-order code. The adapter shares its list with the caller, and setDate, addItems, clear and
 * removeData all change it in place.
 */
package com.seltera.sunmesing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.bean.RefundListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

//退款列表
public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.ViewHolder> {
    /**
     * An Activity rather than a plain Context is needed because DoChatTask takes one.
     */
    private Activity context;
    View view;

    public void addItems(List<RefundListBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Sends no change notification and requires a non-null list.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Swaps in the argument itself, emptying a different old list first; the view is not notified.
     */
    public void setDate(List<RefundListBean> listBins) {
        if (this.listBins != null && this.listBins != listBins) {
            this.listBins.clear();
            this.listBins = listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins = listBins;
        }
    }

    /**
     * The index must be within the list or List.remove throws. After removing, rows from position
     * to the end are rebound; e.g. removing index 1 of 5 leaves 4 items and refreshes rows 1 to 3.
     */
    public void removeData(int position){
        listBins.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,listBins.size()-position);
    }

    //数据源
    private List<RefundListBean> listBins;

    /**
     * The list is kept by reference, so the caller's list is the data source.
     */
    public RefundListAdapter(Activity context, List<RefundListBean> listBins) {
        this.context = context;
        this.listBins = listBins;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    //绑定ViewHolder
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so that the click listeners below use this item even after the row is reused.
        final RefundListBean item = listBins.get(position);
        holder.tv_time.setText(item.getCreateDate());
        GlideUtil.getInstance().loadImageViewFillet(context,"http://api.mall.example" + item.getGoodsImage(), holder.ivImg);
        holder.tv_content.setText(item.getGoodsName());
        holder.tv_colour.setText(item.getGoodsUnitName());
        if (item.getOnlinePrice() == item.getPrice()) {
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
        } else {
            // When the two prices differ, both are shown as online price, a dash, then price, each
            // passed through doubleFormat0.
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()) + "-"
                    + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
        }
        holder.tv_number.setText("X" + String.valueOf(item.getGoodsCount()));
        // setFlags sets the whole paint flag set to strike-through, so the old price text is drawn
        // crossed out.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tk_money.setText("￥" + item.getRefundRealAmount());
        // The row layout is shared with orders, so each bind shows the refund block and hides the
        // order block.
        holder.layout_tuikuan.setVisibility(View.VISIBLE);
        holder.layout_one.setVisibility(View.GONE);

        // The contact button is shown and relabelled for each refund status.
        holder.tvDetermine.setVisibility(View.VISIBLE);
        holder.tvDetermine.setText("联系客服");

        final int refundStatus = item.getRefundStatus();
        // Only status 2 offers a refund retry; a value outside 0 to 3 changes neither the status
        // text nor the cancel button.
        switch (refundStatus) {
            case 0:
                holder.tvStatus.setText("待审核");
                holder.tvCancel.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvStatus.setText("已审核");
                holder.tvCancel.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvStatus.setText("退款失败");
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setText("申请退款");
                break;
            case 3:
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.cb9));
                holder.tvCancel.setVisibility(View.GONE);
                break;
        }

        holder.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thread-pool executor runs the task alongside other AsyncTasks instead of
                // queuing it behind them.
                new DoChatTask(context, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type "2" goes to the QR dialog together with the sub-order code.
                bundle.putString("type","2");
                bundle.putString("orderNo",item.getSubOrderCode());
                // The bundle keys have to match what the QR dialog, the refund request and the
                // refund detail read.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QR_DIALOG_ACTIVITY,bundle);
            }
        });

        //退款失败
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecks the status captured at bind, so a tap opens the refund request only
                // while the row shows status 2.
                if (refundStatus == 2){
                    Bundle bundle = new Bundle();
                    bundle.putString("refundOrderCode",item.getSubOrderCode());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_APPLY_FOR_REFUND_ACTIVITY,bundle);
                }
            }
        });

        holder.llLayout02.setVisibility(View.VISIBLE);
        // A tap on the row's main layout opens the refund details for the same sub-order code.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("refundOrderCode",item.getSubOrderCode());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_REFUND_DETAILS_ACTIVITY,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBins == null ? 0 : listBins.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_one)
        RelativeLayout layout_one;
        @Bind(R.id.layout_tuikuan)
        RelativeLayout layout_tuikuan;
        @Bind(R.id.tk_money)
        TextView tk_money;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.iv_img)
        ImageView ivImg;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the chat target in the background, then opens the chat with it; any errcode other than
     * 1 shows the server message.
     */
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        public DoChatTask(Activity mContext, int loadingMessage, int failMessage) {
            super(mContext, loadingMessage, failMessage, false);
        }


        @Override
        public ResultModel doInBackground(String... strings) {
            // Runs on the executor's thread once the task is started with executeOnExecutor,
            // keeping the network call off the main thread.
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                // On success the data has to be a BaseBean whose own data is the chat target id;
                // any other type makes this cast throw.
                BaseBean baseBean = (BaseBean) result.getData();

                Bundle bundle = new Bundle();
                // The target id goes into the bundle under MyApplication.TARGET_ID.
                bundle.putString(MyApplication.TARGET_ID,baseBean.getData());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, bundle);

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
