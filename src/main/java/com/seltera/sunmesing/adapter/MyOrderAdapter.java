/*
 * Adapter that shows sub-orders as rows in a RecyclerView and handles the actions on each row.
 * onCreateViewHolder inflates item_my_order, and ButterKnife fills the holder's view fields.
 * onBindViewHolder fills a row from one SubOrderBean.DataBean and picks the status text and
 * buttons from its type and status. It also attaches click handlers that start payment, open the
 * QR dialog, confirm a cancellation, or either return the order to the calling activity or open
 * its details. A confirmed cancellation runs OrderDeleteTask, and a successful reply calls
 * removeData to drop that row from the list. The constructor's orderStatus, key and cancelMode
 * strings control the row layout, what a tap does, and the cancel request.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied. addItems, clear and removeData all change the
     * caller's list in place.
     */
    private List<SubOrderBean.DataBean> listBins;
    private Activity context;
    /**
     * Holds the last row view inflated by onCreateViewHolder; each new inflation overwrites it.
     */
    View view;
    /**
     * Only tested against null: any non-null value shows llLayout02 in every row, and null hides
     * it.
     */
    private String orderStatus;
    /**
     * Compared with "1" when a row is tapped, to choose between returning a result and opening the
     * detail screen.
     */
    private String key;
    /**
     * Passed unchanged to GetApi.CancelOrderDelete by OrderDeleteTask.
     */
    private String cancelMode;

    public MyOrderAdapter(Activity context, List<SubOrderBean.DataBean> listBins, String orderStatus, String key, String cancelMode) {
        this.context = context;
        this.listBins = listBins;
        this.orderStatus = orderStatus;
        this.key = key;
        this.cancelMode = cancelMode;
    }

    /**
     * A null list is ignored. Otherwise the items are appended and the whole list is redrawn, not
     * just the new range.
     */
    public void addItems(List<SubOrderBean.DataBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the backing list in place and makes no notify call.
     */
    public void clear() {
        listBins.clear();
    }

    /**
     * Both branches end with listBins pointing at the passed list, so a null argument leaves
     * getItemCount returning 0. When a list was already held, that old list object is emptied
     * first. No notify call is made here.
     */
    public void setDate(List<SubOrderBean.DataBean> list) {
        if (listBins != null) {
            listBins.clear();
            this.listBins = list;
        } else {
            this.listBins = new ArrayList<SubOrderBean.DataBean>();
            this.listBins = list;
        }
    }

    /**
     * Field names and types must match the generated binder, which assigns these package-private
     * fields directly.
     */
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Example: with 5 rows, removing position 2 calls notifyItemRemoved(2) and then
     * notifyItemRangeChanged(2, 4 - 2). This redraws the rows now at positions 2 and 3, so their
     * bound positions shift down by one.
     */
    public void removeData(int position) {
        listBins.remove(position);
        //刷新被删除数据，以及其后面的数据
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBins.size() - position);
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets that parent's layout params, but with
        // attachToRoot false, because the RecyclerView attaches the row itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        MyOrderAdapter.ViewHolder holder = new MyOrderAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyOrderAdapter.ViewHolder holder, final int position) {
        final SubOrderBean.DataBean bean = listBins.get(position);
        holder.tv_time.setText(bean.getCreateDate());
        // The bean's goods image path is appended to a fixed host to build the URL that GlideUtil
        // loads into ivImg.
        GlideUtil.getInstance().loadImageViewFillet(context, "http://api.shop.example" + bean.getGoodsImage(), holder.ivImg);
        holder.tv_content.setText(bean.getGoodsName());
        holder.tv_colour.setText(bean.getGoodsUnitName());
        // The two doubles are compared exactly. Any difference at all shows the range form:
        // onlinePrice, a dash, then price, each passed through doubleFormat0.
        if (bean.getOnlinePrice() == bean.getPrice()) {
            //无优惠价格
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
        } else {
            //有优惠价格
            holder.tv_price.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
        }
        // Example: a goodsCount of 3 shows as "X3".
        holder.tv_number.setText("X" + bean.getGoodsCount() + "");
        // setFlags replaces all of the text paint's flags with the strike-through flag alone.
        // tvOldPrice's text is not set in this method.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Kept final so the payment and cancel handlers below can read the status this row had
        // when it was bound.
        final int status = bean.getStatus();
        int type = bean.getType();
        // Only types 1, 2 and 7 set the status text and button visibility here. Other types show
        // no status text and no buttons.
        holder.tvStatus.setText("");
        // These resets clear text and buttons that a recycled holder may still carry from an
        // earlier order. Without them, a type outside 1, 2 and 7 would show a stale status.
        holder.tvDetermine.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        switch (type) {
            case 1:
            case 2:
            case 7:
                // A status outside 0 to 7 matches no case, so the row keeps the empty text and
                // hidden buttons set above.
                switch (status) {
                    // Status 0 is the only case that shows both buttons. The payment and cancel
                    // handlers below act only when the captured status is 0.
                    case 0:
                        holder.tvStatus.setText("待付款");
                        holder.tvDetermine.setVisibility(View.VISIBLE);
                        holder.tvDetermine.setText("付款");
                        holder.tvCancel.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.tvStatus.setText("待使用");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tvStatus.setText("已确认");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        holder.tvDetermine.setText("评价");
                        break;
                    case 3:
                        holder.tvStatus.setText("已完成");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.tvStatus.setText("已完成");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                    case 5:
                        holder.tvStatus.setText("已取消");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                    case 6:
                        holder.tvStatus.setText("已取消");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                    case 7:
                        holder.tvStatus.setText("已过期");
                        holder.tvDetermine.setVisibility(View.GONE);
                        holder.tvCancel.setVisibility(View.GONE);
                        break;
                }
                break;
        }

        // An isPay of 1 shows the payer row with the payer's image and real name, followed by a
        // label chosen by approveState 0, 1 or 2. Any other isPay value hides the payer row.
        if (bean.getIsPay() == 1) {
            holder.ll_user_layout.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop.example" + bean.getPayerImgUrl(), holder.iv_user_img);
            //审批状态
            switch (bean.getApproveState()) {
                case 0:
                    //代付中
                    holder.tv_user_name.setText(bean.getPayerRealname() + "（" + "代付中" + "）");
                    break;
                case 1:
                    //代付成功
                    holder.tv_user_name.setText(bean.getPayerRealname() + "（" + "代付成功" + "）");
                    break;
                case 2:
                    //已拒付
                    holder.tv_user_name.setText(bean.getPayerRealname() + "（" + "已拒付" + "）");
                    break;
            }
        } else {
            holder.ll_user_layout.setVisibility(View.GONE);
        }

        // Every type except 2 shows count × deposit through doubleFormat0, for example 2 × 30.0 =
        // 60.0. Type 2 shows count × onlinePrice through doubleFormat instead. The amount sent to
        // payment on tap is computed the same way.
        if (type != 2) {
            holder.tv_total_money.setText("共" + bean.getGoodsCount() + "件" + ",预付款" + "￥" + UiCommon.INSTANCE.doubleFormat0(bean.getGoodsCount() * bean.getDeposit()));
        } else {
            holder.tv_total_money.setText("共" + bean.getGoodsCount() + "件" + ",金额" + "￥" + UiCommon.INSTANCE.doubleFormat(bean.getGoodsCount() * bean.getOnlinePrice()));
        }

        holder.tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing unless the row's status was 0 at bind time.
                if (status == 0) {
                    // The amount handed to payment is what the row shows, what the order costs online:
                    // count × deposit, or count × onlinePrice for type 2, for example 2 × 99.5 = 199.0.
                    // It is sent as the double's string form "199.0".
                    double money = CalcUtils.multiply(Double.parseDouble(bean.getGoodsCount() + ""), type != 2 ? bean.getDeposit() : bean.getOnlinePrice());
                    String TotalMoney = money + "";
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", bean.getSubOrderCode());
                    bundle.putString("orderMode", "2");
                    bundle.putString("totalAmount", TotalMoney);
                    // Opens ConfirmYEActivity with orderMode "2" and the computed total.
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);
                }
            }
        });
        // Unlike the two buttons, the QR image's handler has no status check and works for every
        // row.
        holder.ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("orderNo", bean.getSubOrderCode());//订单号
                // Opens the QR dialog with the sub-order code and type "2".
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QR_DIALOG_ACTIVITY, bundle);
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows bound with status 0 open the confirmation dialog.
                if (status == 0) {
                    AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setMessage("您确定要取消该订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The task gets the position captured when this row was bound. On
                            // success it removes that index from listBins.
                            new OrderDeleteTask(context, R.string.loading, R.string.load_fail, position, bean.getSubOrderCode()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        }
                    });
                    // The neutral button's handler is empty; the dialog closes on its own when any
                    // of its buttons is pressed.
                    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.show();
                }
            }
        });

        // Whether orderStatus is null decides llLayout02's visibility for every row; its value is
        // never read.
        if (orderStatus != null) {
            holder.llLayout02.setVisibility(View.VISIBLE);
        } else {
            holder.llLayout02.setVisibility(View.GONE);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // key must be non-null here, or the tap throws. Key "1" returns the order to the
                // caller and closes it; any other key opens the order detail with the whole bean.
                if (key.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", String.valueOf(bean.getGoodsId()));
                    intent.putExtra("orderCode", bean.getSubOrderCode());
                    intent.putExtra("goodsName", bean.getGoodsName());
                    intent.putExtra("type", bean.getType() + "");
                    // The calling activity receives RESULT_OK with goodsId, orderCode, goodsName
                    // and type, all as strings. finish then closes the current activity.
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();

                } else {
                    Bundle bundle = new Bundle();
                    // The whole bean is passed as a Parcelable under "bean" for the detail screen
                    // to read.
                    bundle.putParcelable("bean", bean);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER_DETAIL, bundle);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, since setDate may store null.
        return listBins == null ? 0 : listBins.size();
    }

    /**
     * Background cancel request for one sub-order. It is created per confirmation and run on
     * AsyncTask's thread pool, and it keeps the row position it should remove on success.
     */
    private class OrderDeleteTask extends LoadingDialog<String, ResultModel> {
        private String orderCode;
        private int position;

        public OrderDeleteTask(Activity context, int loadingRes, int failRes, int position, String orderCode) {
            // The context and both string resources go to LoadingDialog along with a false flag;
            // this class does not use them itself.
            super(context, loadingRes, failRes, false);
            this.orderCode = orderCode;
            this.position = position;
        }

        @Override
        public ResultModel doInBackground(String... arg0) {
            // Sends this row's sub-order code and the adapter's cancelMode. The returned
            // ResultModel is handed to doStuffWithResult.
            return GetApi.CancelOrderDelete(orderCode, cancelMode);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only an errcode of 1 is read further, with the data cast to BaseBean. When that
            // bean's status is true its message is shown and the row is removed, otherwise only
            // the message is shown. Any other errcode shows the result's errmsg and leaves the
            // list unchanged.
            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                    removeData(position);
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
