/*
 * Shows a list of shop orders in a RecyclerView and wires each row's buttons to order actions.
 * onBindViewHolder fills a row from one OrderListBean, picks the label and buttons from the bean's
 * status, and attaches listeners that cancel the order, open payment or open the order detail
 * screen. Cancelling runs OrderDeleteTask on the AsyncTask thread pool, and a successful reply
 * calls removeData. The adapter's list is therefore the state that both binding and the task
 * change. Callers fill the list through the constructor, setDate or addItems.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.bean.OrderListBean;
import com.seltera.sunmesing.utils.CalcUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.ScGlideUtil;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ScOrderListAdapter extends RecyclerView.Adapter<ScOrderListAdapter.ViewHolder> {
    /**
     * Activity used for inflating rows, loading images, and building the dialog and task that need
     * one.
     */
    private Activity context;
    private LayoutInflater mInflater;
    /**
     * Backing rows. getItemCount treats null as zero rows, but clear, addItems, binding and
     * removeData need it non-null.
     */
    private List<OrderListBean> listBins;
     private onItemClickLisner onItemClickLisner;
    private View view;

    public void setOnItemClickLister(onItemClickLisner listener) {
        this.onItemClickLisner = listener;

    }

    public void clear() {
        listBins.clear();
    }

    public void addItems(List<OrderListBean> list) {
        if (list != null) {
            listBins.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list reference without notifying, so callers must call notifyDataSetChanged
     * themselves for the list to redraw. When the old list is a different object, it is emptied
     * first.
     */
    public void setDate(List<OrderListBean> listBins) {
        if (this.listBins != null) {
            if (this.listBins != listBins) {
                this.listBins.clear();
            }
            this.listBins=listBins;
        } else {
            this.listBins = new ArrayList<>();
            this.listBins=listBins;
        }
    }

    public ScOrderListAdapter(Activity context, List<OrderListBean> listBins) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listBins = listBins;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_sc_order_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is the adapter position at bind time. The click listeners below capture it and
        // bean, so they act on this row until it is rebound.
        final OrderListBean bean = listBins.get(position);
        holder.tv_name.setText(bean.getShopName());
        holder.tv_chima.setText(bean.getGoodsUnitName());
        holder.tv_money.setText(  "¥" + bean.getDeposit());
        holder.tv_title.setText(  "" + bean.getGoodsName());
        holder.tv_num.setText("*"+   bean.getGoodsCount());
        // The logo path is stored as a view tag and appended to the API host to form the full
        // image URL. Cover images go to the loader as given, with no host prefix.
        holder.img_logo.setTag(R.id.tagName, bean.getShopLogo());
        if (bean.getShopLogo() == (holder.img_logo.getTag(R.id.tagName))) {
            ScGlideUtil.getInstance().loadRoundView(context, "http://api.mall.example"+(holder.img_logo.getTag(R.id.tagName)), holder.img_logo);
        } else {
            ScGlideUtil.getInstance().loadRoundView(context, "http://api.mall.example"+(bean.getShopLogo()), holder.img_logo);
        }
        holder.img_cover.setTag(R.id.tagNames, bean.getGoodsImage());
        if (bean.getGoodsImage() == (holder.img_cover.getTag(R.id.tagNames))) {
            ScGlideUtil.getInstance().loadImageView(context, (holder.img_cover.getTag(R.id.tagNames))+"", holder.img_cover);
        } else {
            ScGlideUtil.getInstance().loadImageView(context, bean.getGoodsImage(), holder.img_cover);
        }
        // Captured by the button listeners, so a click acts on the status the row showed when it
        // was bound.
        final   int statusType=bean.getStatus();
        // Statuses 0 to 4 set the label and the button visibility and text. Any other value
        // changes nothing in the row.
        switch (statusType){
            case 0:
                holder.tv_type.setText("待付款");
                holder.btLeft.setVisibility(View.VISIBLE);
                holder.btRight.setVisibility(View.VISIBLE);
                holder.btRight.setBackgroundResource(R.drawable.shape_red_kong4);
                holder.btLeft.setText("取消订单");
                holder.btRight.setText("去付款");
                break;
            case 1:
                holder.tv_type.setText("已付款");
                holder.btLeft.setVisibility(View.GONE);
                holder.btRight.setVisibility(View.VISIBLE);
                holder.btRight.setText("查看详情");
                break;
            case 2:
                holder.tv_type.setText("已完成");
                holder.btLeft.setVisibility(View.GONE);
                holder.btRight.setVisibility(View.VISIBLE);
                holder.btRight.setText("查看详情");
                break;
            case 3:
                holder.tv_type.setText("已评价");
                holder.btLeft.setVisibility(View.GONE);
                holder.btRight.setVisibility(View.VISIBLE);
                holder.btRight.setText("查看详情");
                break;
            case 4:
                holder.tv_type.setText("已取消");
                holder.btLeft.setVisibility(View.GONE);
                holder.btRight.setVisibility(View.VISIBLE);
                holder.btRight.setText("查看详情");
                break;
        }
        holder.btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 reacts here. The dialog's positive button starts the cancel
                // request for this row's sub-order code.
                if (statusType==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage("您确定要取消该订单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is passed so that a successful cancel removes exactly this
                            // row. The two string ids are the loading and failure messages for the
                            // task.
                            new OrderDeleteTask(context, R.string.loading, R
                                    .string.load_fail, position,bean.getSubOrderCode()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        }
                    });
                    // The neutral button does nothing beyond closing the dialog.
                    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                     }
                    });
                    builder.show();
                }
            }
        });
        holder.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For status 0, the right button opens the payment confirmation screen with the
                // order code, order mode "2" and the total. Other statuses do nothing on click.
                if (statusType==0){
                    Bundle bundle = new Bundle();
                    // The total is count times deposit. For example, 3 items with a deposit of
                    // 20.0 pass 3.0 and 20.0 to CalcUtils.multiply, and the result is turned into
                    // a string. A count that does not parse as a number throws
                    // NumberFormatException.
                    String  money = CalcUtils.multiply(Double.parseDouble(bean.getGoodsCount()+""), bean.getDeposit())+"";
                    bundle.putString("orderCode",bean.getSubOrderCode());
                    bundle.putString("orderMode",2+"");
                    bundle.putString("totalAmount",money);
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_YE_ACTIVITY, bundle);

                }
            }
        });
        holder.release_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row layout opens the order detail screen by the bean's id, with type
                // "1".
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("type", "1");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SC_ORDER_DETAIL_ACTIVITY, bundle);

            }
        });
    }
    /**
     * Callback shape that hands over the whole data list plus the tapped index.
     */
    public interface  onItemClickLisner{
         void  onItemClick(List<OrderListBean> dataSouce, int position);
    }

    /**
     * Removes a row after a cancel. notifyItemRemoved animates the gap, and notifyItemRangeChanged
     * rebinds every later row so their listeners capture the shifted positions. For example,
     * removing index 1 from 5 rows leaves 4 and rebinds 3 rows starting at index 1. Without that
     * second call, those rows would keep stale positions and a later cancel could remove the wrong
     * row. An index outside the list throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        listBins.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBins.size() - position);
    }

    @Override
    public int getItemCount() {
        return null == listBins ? 0 : listBins.size();
    }

    /**
     * Looks up each row's views once when the row is created, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout release_layout;
        private ImageView img_logo, img_cover;
        private TextView tv_name, tv_title,tv_chima,tv_money,tv_type,tv_num, btLeft, btRight;

        public ViewHolder(View view) {
            super(view);
            release_layout = view.findViewById(R.id.release_layout);
            img_logo = view.findViewById(R.id.img_logo);
            img_cover = view.findViewById(R.id.img_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_title = view.findViewById(R.id.tv_title);
            tv_chima = view.findViewById(R.id.tv_chima);
            tv_money = view.findViewById(R.id.tv_money);
            tv_type = view.findViewById(R.id.tv_type);
            tv_num = view.findViewById(R.id.tv_num);
            btLeft = view.findViewById(R.id.bt_left);
            btRight = view.findViewById(R.id.bt_right);

        }
    }
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Runs the cancel request through the LoadingDialog base and applies the reply to the
     * adapter's list.
     */
    private class OrderDeleteTask extends LoadingDialog<String, ResultModel> {

        private int position;
        private String orderCode;

        public OrderDeleteTask(Activity activity, int loadingMsgId, int failMsgId,
                               int position,String orderCode) {
            super(activity, loadingMsgId, failMsgId,
                    false);
            this.orderCode = orderCode;
            this.position = position;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends the stored order code with the fixed argument "2"; params are ignored.
            return GetApi.CancelOrderDelete(orderCode, "2");
        }

        @Override
        public void doStuffWithResult(ResultModel rm) {
            // An errcode of 1 leads to the BaseBean status check, and any other code shows rm's
            // errmsg. A true status shows the server message and removes the row; a false status
            // only shows the message. A null result or null data throws here.
            if (rm.getErrcode() == 1) {
                BaseBean data = (BaseBean) rm.getData();
                if (data.isStatus()) {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                    removeData(position);
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }

            } else {
                UiCommon.INSTANCE.showTip(rm.getErrmsg());
            }
        }

    }
}
