/*
 * Shows a list of orders with pull-to-refresh and lets each row be paid, reviewed, cancelled,
 * shown as a code, or opened or returned to the caller. initData reads launch extras into the mode
 * and key fields, starts a DoTask that fetches sub-orders in the background, and installs an
 * adapter whose convert renders each order and wires its buttons. DoTask's result either replaces
 * the adapter data or swaps in the empty view. OrderDeleteTask cancels one order and, on success,
 * runs initData again to reload. Refresh and load-more both re-run DoTask, sharing the pageindex
 * and pagesize fields with it.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    ListView xListview;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * Query mode sent to getSubOrderList; it stays "1" unless the launching intent carries a
     * getMode extra.
     */
    private String getMode = "1";
    /**
     * Mode sent with CancelOrderDelete; the cancelMode extra can override it.
     */
    private String cancelMode = "2";        //撤销订单
    private SharedPreferencesUtils sp;
    private String userId;
    /**
     * Stays 1 in the code here, because refresh resets it and load-more never advances it; paging
     * is done by growing pagesize instead.
     */
    private int pageindex = 1;
    /**
     * Rows requested per fetch. It starts at 10, doubles on each load-more (10, 20, 40) and goes
     * back to 10 on refresh.
     */
    private int pagesize = 10;
    private CommonAdapter<SubOrderBean.DataBean> adapter;
    /**
     * Last list received by DoTask; each successful fetch replaces it as a whole.
     */
    private List<SubOrderBean.DataBean> bean;
    private String id;
    private int fxProoftatus;
    /**
     * Launch extra for row-click behaviour: "1" makes a row click hand the order back to the
     * caller instead of opening it. It starts empty, so the equals check in the row click has a
     * value when no extra is given.
     */
    private String key = "";


    /**
     * Sets up the views and runs the first fetch. It also runs again after a successful cancel,
     * which re-reads the extras, builds a new adapter and listeners, and fetches with the current
     * pageindex and pagesize.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("我的订单");

        sp = SharedPreferencesUtils.getInstance(mActivity);
        if (!TextUtils.isEmpty(sp.getUserId()))
            userId = sp.getUserId();

        // Extras override the defaults only when present, so an intent without extras keeps
        // getMode "1", cancelMode "2" and an empty key.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("key"))
                key = bundle.getString("key");
            if (bundle.containsKey("getMode"))
                getMode = bundle.getString("getMode");
            if (bundle.containsKey("cancelMode")) {
                cancelMode = bundle.getString("cancelMode");
            }
        }

        // The thread-pool executor lets this fetch run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        new MyOrderActivity.DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // convert fills one row per order and attaches new listeners on each call, so each
        // listener closes over that row's current item, status and red-packet value.
        adapter = new CommonAdapter<SubOrderBean.DataBean>(mActivity, R.layout.item_my_order) {
            @Override
            public void convert(final ViewHolder holder, final SubOrderBean.DataBean item) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                // The order's image path is appended to a fixed host prefix, then loaded as a
                // bitmap into the row's image.
                Glide.with(mActivity).load("http://api.shop.example" + item.getGoodsImage()).asBitmap().into(iv_img);
                holder.setText(R.id.tv_time, item.getCreateDate());
                holder.setText(R.id.tv_content, item.getGoodsName());
                holder.setText(R.id.tv_colour, item.getGoodsUnitName());
                // Exact double comparison: one price is shown only when both values are equal.
                // Otherwise the online price and the list price show as a range; online 80 and
                // price 100 give ￥, the formatted 80, a dash and the formatted 100.
                if (item.getOnlinePrice() == item.getPrice()) {
                    holder.setText(R.id.tv_price, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
                } else {
                    holder.setText(R.id.tv_price, "￥" + UiCommon.INSTANCE.doubleFormat0(item.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(item.getPrice()));
                }
                holder.setText(R.id.tv_number, "X" + String.valueOf(item.getGoodsCount()));

                LinearLayout ll_layout = holder.getView(R.id.ll_layout);
                TextView tv_oldPrice = holder.getView(R.id.tv_oldPrice);
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                TextView tv_status = holder.getView(R.id.tv_status);
                ImageView iv_qr_code = holder.getView(R.id.iv_qr_code);
                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                TextView tv_determine = holder.getView(R.id.tv_determine);
                final int status = item.getStatus();
                int type = item.getType();
                final double red = item.getRedpacketUnit();

                // Type 2 shows the full amount, count times online price (3 items at 50 give 150).
                // Every other type shows the deposit, with the red-packet amount added in brackets
                // when it is nonzero.
                switch (type) {
                    case 2:
                        holder.setText(R.id.tv_total_money, "共" + item.getGoodsCount() + "件,金额￥" + UiCommon.INSTANCE.doubleFormat0(item.getGoodsCount() * item.getOnlinePrice()));
                        break;
                    default:
                        if (red == 0) {
                            holder.setText(R.id.tv_total_money, "共" + item.getGoodsCount() + "件,预付款￥" +
                                    UiCommon.INSTANCE.doubleFormat0(item.getDeposit()));
                        } else {
                            holder.setText(R.id.tv_total_money, "共" + item.getGoodsCount() + "件,预付款￥" +
                                    UiCommon.INSTANCE.doubleFormat0(item.getDeposit()) + "(含红包" + UiCommon.INSTANCE.doubleFormat0(red) + "元)");
                        }
                        break;
                }

                // Only types 1, 2 and 7 set status views. Other types or unlisted statuses (such
                // as 4) show no status text and no buttons.
                tv_status.setText("");
                // If the adapter reuses row views, these resets stop a row from keeping another
                // order's buttons or code icon.
                tv_determine.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                iv_qr_code.setVisibility(View.GONE);
                switch (type) {
                    case 1:            //我的预定
                    case 2:           //我的建采
                    case 7:
                        // Status 0 offers pay and cancel, 1 shows only the code icon, 2 offers a
                        // review, and 3 and 5 show a label with no actions.
                        switch (status) {
                            case 0:
                                tv_status.setText("待付款");
                                tv_determine.setVisibility(View.VISIBLE);
                                tv_determine.setText("付款");
                                tv_determine.setBackgroundResource(R.drawable.login_circle_red);
                                tv_cancel.setVisibility(View.VISIBLE);
                                iv_qr_code.setVisibility(View.GONE);
                                break;
                            case 1:
                                tv_status.setText("待使用");
                                tv_determine.setVisibility(View.GONE);
                                tv_cancel.setVisibility(View.GONE);
                                iv_qr_code.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tv_status.setText("已确认");
                                tv_determine.setVisibility(View.VISIBLE);
                                tv_determine.setText("评价");
                                tv_determine.setBackgroundResource(R.drawable.login_circle_red);
                                tv_cancel.setVisibility(View.GONE);
                                iv_qr_code.setVisibility(View.GONE);
                                break;
                            case 3:
                                tv_status.setText("已完成");
                                tv_determine.setVisibility(View.GONE);
                                tv_cancel.setVisibility(View.GONE);
                                iv_qr_code.setVisibility(View.GONE);
                                break;
                            case 5:
                                tv_status.setText("退款成功");
                                tv_determine.setVisibility(View.GONE);
                                tv_cancel.setVisibility(View.GONE);
                                iv_qr_code.setVisibility(View.GONE);
                                break;
                        }
                        break;
                }

                // The listener is attached to every row but acts only for status 0 or 2. For other
                // statuses, and for types other than 1, 2 and 7, the button is hidden above.
                tv_determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderCode", item.getSubOrderCode());
                            bundle.putString("orderMode", "2");
                            // The payable amount takes the red packet off the deposit: deposit 100
                            // with red packet 20 sends 80, while the row's label still shows the
                            // full deposit of 100.
                            if (red == 0) {
                                bundle.putString("totalAmount", UiCommon.INSTANCE.doubleFormat0(item.getDeposit()));
                            } else {
                                bundle.putString("totalAmount", UiCommon.INSTANCE.doubleFormat0(item.getDeposit() - red));
                            }

                            UiCommon.INSTANCE.showActivity(76, bundle);
                        } else if (status == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", String.valueOf(item.getGoodsId()));
                            bundle.putString("orderCode", item.getSubOrderCode());
                            bundle.putString("key", "orderList");
                            UiCommon.INSTANCE.showActivity(26, bundle);
                        }
                    }
                });

                // The code icon is visible only for status 1; a tap passes type "2" and the order
                // number to showActivity.
                iv_qr_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("orderNo", item.getSubOrderCode());
                        UiCommon.INSTANCE.showActivity(80, bundle);
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling needs confirmation. Only the positive button starts
                        // OrderDeleteTask with this row's order code; the neutral button's empty
                        // listener just lets the dialog close.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).
                                setMessage("您确定要取消该订单吗？").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                        new OrderDeleteTask(mActivity, R.string.loading, R.string.load_fail, item.getSubOrderCode()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                });
                        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {

                            }
                        });
                        builder.show();
                    }
                });

                // With key "1" the activity works as a picker: it returns goods id, order code and
                // goods name with RESULT_OK and finishes. Otherwise it passes the whole order as a
                // parcelable to showActivity.
                ll_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (key.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("goodsId", String.valueOf(item.getGoodsId()));
                            intent.putExtra("orderCode", item.getSubOrderCode());
                            intent.putExtra("goodsName", item.getGoodsName());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("bean", item);
                            UiCommon.INSTANCE.showActivity(56, bundle);
                        }
                    }
                });
            }
        };
        xListview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header animation after 2000 ms whether or not the
                // DoTask started below has finished.
                refreshlayout.finishRefresh(2000);
                // Refresh goes back to the first window of 10 rows, undoing any load-more growth.
                pageindex = 1;
                pagesize = 10;
                new MyOrderActivity.DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // Load-more fetches from page 1 again with a doubled size instead of asking for
                // the next page (10, then 20, then 40). The full result then replaces the list.
                pagesize = pagesize + pagesize;
                new MyOrderActivity.DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        // The binder routes both the back image and the title here, but only the back image has a
        // case, so a title click does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    // 取消订单
    private class OrderDeleteTask extends LoadingDialog<String, ResultModel> {

        private String orderCode;//订单号

        public OrderDeleteTask(Activity activity, int loadingMsgId, int failMsgId, String orderCode) {
            super(activity, loadingMsgId, failMsgId, false);
            this.orderCode = orderCode;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Runs off the UI thread and sends the order code captured at construction together
            // with the activity's current cancelMode.
            return GetApi.CancelOrderDelete(orderCode, cancelMode);
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // errcode 1 marks a successful request. The data is then cast to BaseBean, and its
            // status flag decides whether the list reloads. Both branches show the server's
            // errorMessage.
            if (model.getErrcode() == 1) {
                BaseBean bean = (BaseBean) model.getData();
                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                    // Running initData again fetches the list from the server once more, so the
                    // view matches the server after the cancel.
                    initData();
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }

    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingMsgId, int failMsgId) {
            super(activity, loadingMsgId, failMsgId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // pageindex and pagesize are read at the moment the background call runs, so a
            // load-more or refresh just before it changes what is requested.
            return GetApi.getSubOrderList(getMode, "" + pageindex, "" + pagesize);
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // On success the whole list replaces the adapter data, and an empty list hides the
            // refresh layout and shows llDefault instead.
            if (model.getErrcode() == 1) {
                SubOrderBean s = (SubOrderBean) model.getData();
                bean = s.getData();
                if (bean.size() > 0) {
                    adapter.setDate(bean);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }
            } else {
                // On a failed request the list and the empty view stay as they were, and only the
                // error message is shown.
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
