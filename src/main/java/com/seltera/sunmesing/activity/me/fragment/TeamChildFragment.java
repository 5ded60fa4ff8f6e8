/*
 * Lists the orders of one status for the team screen in a ListView with pull-to-refresh. initData
 * starts a background fetch for the status. It then builds a row adapter that fills in goods,
 * price, count, status text, a call button and the ordering user, and sends item clicks to the
 * order-detail screen. Each task queries GetApi with the status, pageIndex and pageSize on the
 * thread pool. On success it gives a non-empty list to the adapter, and otherwise it shows the
 * server's message. Refresh and load-more both start a new task, and load-more widens the page
 * instead of advancing it.
 */
package com.seltera.sunmesing.activity.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * Order status comes through the constructor, which also puts it into the arguments, so it is
 * restored if the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class TeamChildFragment extends BaseFragment {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter<SubOrderBean.DataBean> adapterOrder;
    /**
     * This is the status code sent to the order query. The tab host passes the tab position, from
     * 0 to 4.
     */
    private int orderStatus;
    /**
     * pageIndex stays at 1 while load-more grows pageSize instead. Each task reads both fields
     * when it runs in the background.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public TeamChildFragment() {
    }

    public TeamChildFragment(int orderStatus) {
        this.orderStatus = orderStatus;
        Bundle args = new Bundle();
        args.putInt("orderStatus", orderStatus);
        setArguments(args);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            orderStatus = getArguments().getInt("orderStatus", orderStatus);
        }
        setTask(orderStatus);
        adapterOrder = new CommonAdapter<SubOrderBean.DataBean>(mActivity, R.layout.item_my_order) {
            @Override
            public void convert(ViewHolder holder, final SubOrderBean.DataBean item) {
                final ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                // The order's image path is appended to a fixed host string. If the load fails,
                // the default icon is shown.
                Glide.with(mActivity).load("http://api.shop.example" + item.getGoodsImage()).error(R.drawable.icon_default).into(iv_img);
                holder.setText(R.id.tv_time, item.getCreateDate());
                holder.setText(R.id.tv_content, item.getGoodsName());
                holder.setText(R.id.tv_colour, item.getGoodsUnitName());
                // The doubles are compared with ==, so a single price shows only when both are
                // exactly equal. Otherwise the two formatted values are joined by a hyphen: online
                // 80 and price 100 show the online value first, then the price.
                if (item.getOnlinePrice() == item.getPrice()) {
                    holder.setText(R.id.tv_price, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
                } else {
                    holder.setText(R.id.tv_price, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
                }
                holder.setText(R.id.tv_number, "X" + String.valueOf(item.getGoodsCount()));
                TextView tv_o = (TextView) holder.getView(R.id.tv_oldPrice);
                // setFlags replaces the paint's whole flag set with just the strike-through flag.
                tv_o.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                final TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                final ImageView iv_qr_code = (ImageView) holder.getView(R.id.iv_qr_code);
                final TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                final TextView tv_determine = (TextView) holder.getView(R.id.tv_determine);
                int type = item.getType();
                // For type 2 the total is the count times the online price, so 3 items at 50 give
                // 150. Every other type shows the deposit instead.
                if (type != 2) {
                    holder.setText(R.id.tv_total_money, "共" + item.getGoodsCount() + "件,预付款￥" + UiCommon.INSTANCE.doubleFormat0(item.getDeposit()));
                } else {
                    holder.setText(R.id.tv_total_money, "共" + item.getGoodsCount() + "件,金额￥" + UiCommon.INSTANCE.doubleFormat0(item.getGoodsCount() * item.getOnlinePrice()));
                }
                int status = item.getStatus();
                // Only types 1, 2 and 7 get status text; every row starts with none and with the
                // QR code hidden, so a recycled row keeps nothing from its previous item.
                tv_status.setText("");
                iv_qr_code.setVisibility(View.GONE);
                if (type == 1 || type == 2 || type == 7) {
                    // Every status listed here hides the cancel, QR and confirm views. Statuses 3
                    // and 4 share one text, as do 5 and 6. Any other status keeps the empty text
                    // set above.
                    switch (status) {
                        case 0:
                            tv_status.setText("待付款");
                            tv_cancel.setVisibility(View.GONE);
                            iv_qr_code.setVisibility(View.GONE);
                            tv_determine.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_status.setText("待使用");
                            tv_cancel.setVisibility(View.GONE);
                            iv_qr_code.setVisibility(View.GONE);
                            tv_determine.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_status.setText("已确认");
                            tv_cancel.setVisibility(View.GONE);
                            iv_qr_code.setVisibility(View.GONE);
                            tv_determine.setVisibility(View.GONE);
                            break;
                        case 3:
                        case 4:
                            tv_status.setText("已完成");
                            tv_cancel.setVisibility(View.GONE);
                            iv_qr_code.setVisibility(View.GONE);
                            tv_determine.setVisibility(View.GONE);
                            break;
                        case 5:
                        case 6:
                            tv_status.setText("已取消");
                            tv_cancel.setVisibility(View.GONE);
                            iv_qr_code.setVisibility(View.GONE);
                            tv_determine.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                final ImageView tv_call = (ImageView) holder.getView(R.id.tv_call);
                // The call icon and its click handler appear only when the mobile number is
                // non-empty. Otherwise the icon is gone, so a handler left on a recycled row
                // cannot be tapped.
                if (!TextUtils.isEmpty(item.getMobile())) {
                    tv_call.setVisibility(View.VISIBLE);
                    tv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PhoneUtils().callPhone(mActivity, item.getMobile());
                        }
                    });
                } else {
                    tv_call.setVisibility(View.GONE);
                }

                // 团队相关   数据
                RelativeLayout rl_user_layout = (RelativeLayout) holder.getView(R.id.ll_user_layout);
                // This block is shown on every row with the ordering user's photo and name.
                // Tapping it opens that user's profile screen, passing the user id as a string.
                rl_user_layout.setVisibility(View.VISIBLE);
                ImageView iv_user_img = (ImageView) holder.getView(R.id.iv_user_img);
                Glide.with(mActivity).load("http://api.shop.example" + item.getImgUrl()).error(R.drawable.img_user_photo).into(iv_user_img);
                holder.setText(R.id.tv_user_name, item.getRealname());
                rl_user_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + item.getUserId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                    }
                });
            }
        };
        listview.setAdapter(adapterOrder);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The cast requires each order bean to be Parcelable. getItem(position) reads from
                // the adapter's current list.
                bundle.putParcelable("bean", (Parcelable) adapterOrder.getItem(position));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_ORDER_DETAIL, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms whether or not the task has finished. The
                // refetch uses the current pageIndex and pageSize, so a refresh after load-more
                // keeps the larger page.
                refreshlayout.finishRefresh(2000);
                setTask(orderStatus);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more always requests page 1 again with 10 more rows, giving sizes 10, 20,
                // 30 and so on. Each reply holds the full list so far and replaces the adapter's
                // data.
                pageIndex = 1;
                pageSize += 10;
                setTask(orderStatus);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    /**
     * A fresh task is made for each call because an AsyncTask can run only once. Running it on the
     * thread pool lets tasks from several tabs run side by side.
     */
    private void setTask(int orderStatus) {
        Do2Task task = new Do2Task(mActivity, R.string.loading, R.string.load_fail, orderStatus);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This loader gets the loading and failure string ids. It keeps its own copy of the status, so
     * the background call uses the value given when the task was created.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {
        int orderStatus;

        public Do2Task(Activity context, int RStringId, int RResultId, int orderStatus) {
            super(context, RStringId, RResultId, false);
            this.orderStatus = orderStatus;
        }


        @Override
        public ResultModel doInBackground(String... params) {
            // This runs off the UI thread. Status, page and size are sent as text, and page and
            // size are read at the moment the call runs.
            return GetApi.getOrdersListByOrder("", "", orderStatus + "", pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 marks a successful call, and then the model's own status flag chooses
            // between using the data and showing its error message. An empty list leaves the
            // adapter's previous rows in place.
            if (result.getErrcode() == 1) {
                SubOrderBean model = (SubOrderBean) result.getData();
                if (model.isStatus()) {
                    List<SubOrderBean.DataBean> data = model.getData();
                    if (data.size() > 0) {
                        adapterOrder.setDate(data);
                    }
                } else {
                    UiCommon.INSTANCE.showTip(model.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_child;
    }

}
