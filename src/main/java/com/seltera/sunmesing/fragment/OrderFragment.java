/*
 * Shows a list of orders split across three top tabs and three status filters, themed by a colour
 * picked from the key argument. initData styles the tabs, starts DoTask to fetch every order in
 * one request and creates an empty adapter. When the result arrives, DoTask splits the orders by
 * their type into dataBeen1 to dataBeen3 and shows the first group. Every tab or filter click goes
 * through onViewClicked, which sets type, rebuilds the adapter with CreateAdapter and hands it
 * either a whole group or a status-filtered list in list2 or list3. The adapter must be rebuilt
 * whenever type changes, because each adapter fixes the row layout it renders when it is created.
 */
package com.seltera.sunmesing.fragment;

import com.seltera.sunmesing.base.BaseFragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderAllBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValidFragment suppression covers the one-argument constructor, which lint flags on
 * fragments.
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment {
    /**
     * Log tag for the list-size messages written by onViewClicked and DoTask.
     */
    private String TAG = "cl";
    @Bind(R.id.tv_ymxm)
    TextView tvYmxm;
    @Bind(R.id.tv_jfsc)
    TextView tvJfsc;
    @Bind(R.id.tv_xfq)
    TextView tvXfq;
    @Bind(R.id.ll_operate)
    RelativeLayout llOperate;
    @Bind(R.id.tv_whole)
    TextView tvWhole;
    @Bind(R.id.tv_treated)
    TextView tvTreated;
    @Bind(R.id.tv_completed)
    TextView tvCompleted;
    /**
     * Theme colour as a hex string, set in initData from mKey and parsed again wherever a selected
     * tab or filter is highlighted; it is null before initData runs.
     */
    private String mainBg;
    /**
     * Selected top tab: 1, 2 or 3, matching the order type DoTask splits on, so it picks both the
     * data group and the row rendering; it starts at 1, the tab initData highlights.
     */
    private int type = 1;
    /**
     * Orders per tab, filled only after the load succeeds. They stay empty until then, so a tab or
     * filter click before the load finishes shows an empty list.
     */
    private ArrayList<SubOrderAllBean.DataBean.OnLineSubOrdersBean> dataBeen1 = new ArrayList<>();
    private ArrayList<SubOrderAllBean.DataBean.OnLineSubOrdersBean> dataBeen2 = new ArrayList<>();
    private ArrayList<SubOrderAllBean.DataBean.OnLineSubOrdersBean> dataBeen3 = new ArrayList<>();
    /**
     * Working lists for the pending (list2) and completed (list3) filter results, both emptied at
     * the start of every click.
     */
    private ArrayList<SubOrderAllBean.DataBean.OnLineSubOrdersBean> list2;
    private ArrayList<SubOrderAllBean.DataBean.OnLineSubOrdersBean> list3;
    /**
     * Replaced by CreateAdapter on every tab or filter click rather than reused.
     */
    private CommonAdapter<SubOrderAllBean.DataBean.OnLineSubOrdersBean> adapter;

    private int pageIndex = 1;
    /**
     * With page 1 and a page size of Integer.MAX_VALUE (2147483647), the request asks for all
     * orders in a single page; the two previous-count values stay 0.
     */
    private int pageSize = Integer.MAX_VALUE;
    private int preSubOrderCount = 0;
    private int preProofOrderCount = 0;


    @Bind(R.id.listView)
    ListView listView;

    /**
     * Chosen through the one-argument constructor, which also puts it into the arguments, so a
     * recreated fragment keeps it.
     */
    private int mKey;

    /**
     * Used when the fragment is recreated; mKey then comes from the saved arguments, or stays 0,
     * which selects the last colour.
     */
    public OrderFragment() {
    }

    public OrderFragment(int key) {
        mKey = key;
        Bundle args = new Bundle();
        args.putInt("key", key);
        setArguments(args);
    }

    @Override
    public void initData() {
        // Arguments take priority so a fragment rebuilt through the empty constructor gets its key
        // back; the field value is only the fallback when no key was stored.
        if (getArguments() != null) {
            mKey = getArguments().getInt("key", mKey);
        }
        // Keys 1 and 2 get their own colours; every other key, including the default 0, falls
        // through to the last one.
        if (mKey == 1) {
            mainBg = "#44B4AD";
        } else if (mKey == 2) {
            mainBg = "#609CE6";
        } else {
            mainBg = "#FF4D8A";
        }
        // Tints the system bars with the same colour as the operate bar.
        ImmersionBar.with(this).barColor(mainBg).init();
        llOperate.setBackgroundColor(Color.parseColor(mainBg));
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        // This initial styling matches a click on the first tab and on the whole filter. The
        // selected label gets a white background with theme-coloured text. Unselected tabs get the
        // reverse, and unselected filters get dark text on light grey.
        tvYmxm.setTextColor(Color.parseColor(mainBg));
        tvJfsc.setTextColor(Color.parseColor("#FFFFFF"));
        tvXfq.setTextColor(Color.parseColor("#FFFFFF"));
        tvYmxm.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvJfsc.setBackgroundColor(Color.parseColor(mainBg));
        tvXfq.setBackgroundColor(Color.parseColor(mainBg));
        tvWhole.setTextColor(Color.parseColor(mainBg));
        tvTreated.setTextColor(Color.parseColor("#433D52"));
        tvCompleted.setTextColor(Color.parseColor("#433D52"));
        tvWhole.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tvTreated.setBackgroundColor(Color.parseColor("#E6E5E7"));
        tvCompleted.setBackgroundColor(Color.parseColor("#E6E5E7"));
        // Filter labels read All, Pending and Completed; the third tab later renames the middle
        // one.
        tvWhole.setText("全部");
        tvTreated.setText("待处理");
        tvCompleted.setText("已完成");
        DoTask doTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
        // The integer passed here is never read by doInBackground. The pool executor lets the load
        // run alongside other tasks instead of queuing behind them.
        doTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);

        // The adapter starts without data, so the list stays empty until DoTask hands it the first
        // group.
        CreateAdapter(type);
    }

    /**
     * The parameter shadows the field, and convert reads the value captured when the adapter is
     * built. An adapter therefore keeps rendering rows for its own type even after the field
     * changes, which is why every click calls this before setting data.
     */
    private void CreateAdapter(int type) {
        adapter = new CommonAdapter<SubOrderAllBean.DataBean.OnLineSubOrdersBean>(mActivity, R.layout.item_order) {

            @Override
            public void convert(ViewHolder holder, SubOrderAllBean.DataBean.OnLineSubOrdersBean data) {
                // Type 1 rows show a course unit, a struck-through old price and a prepaid amount.
                // Type 2 rows show a volume in ml and the old price with a yuan suffix. Other
                // types show a discount and no old price.
                if (type == 1) {
                    holder.setText(R.id.tv_name, "张三");
                    holder.setText(R.id.tv_time, data.getCreateDate());
                    holder.setText(R.id.tv_order_number, data.getOrderId());
                    // The order's image path is appended to the image host; Glide shows the logo
                    // drawable if loading fails.
                    String url = "http://api.store.example" + data.getGoodsImage();
                    Glide.with(mActivity).load(url).error(R.drawable.logo).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setText(R.id.tv_project_name, data.getGoodsName());
                    holder.setText(R.id.tv_project_number, "疗程：" + data.getGoodsUnitName());
                    holder.setText(R.id.tv_price, "￥" + String.valueOf(data.getPrice()));
                    holder.setText(R.id.tv_oldPrice, "￥" + String.valueOf(data.getOldPrice()));
                    TextView tv_oldPrice = (TextView) holder.getView(R.id.tv_oldPrice);
                    // setFlags replaces the paint's whole flag set with strike-through alone
                    // instead of adding it to the existing flags.
                    tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.setText(R.id.tv_number, "X" + String.valueOf(data.getGoodsCount()));
                    // Multiplication binds before string concatenation, so count 2 at price 150
                    // prints the product 300. The prepaid sum needs its parentheses: without them,
                    // cash 50 and balance 30 would be appended as 5030 instead of added to 80.
                    holder.setText(R.id.tv_total_money, "共" + data.getGoodsCount() + "件，" + "合计￥" + data.getGoodsCount() * data.getPrice() + "，" + "预付￥" + (data.getUseCash() + data.getUseBalance()));
                    TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                    // Status values without a case, such as 4 here, leave the label's text as it
                    // was.
                    int subOrderStatus = data.getStatus();
                    switch (subOrderStatus) {
                        case 0:
                            tv_status.setText("待审核");
                            break;
                        case 1:
                            tv_status.setText("部分审核");
                            break;
                        case 2:
                            tv_status.setText("审核完毕");
                            break;
                        case 3:
                            tv_status.setText("驳回");
                            break;
                        case 6:
                            tv_status.setText("已退款");
                            break;
                        case 10:
                            tv_status.setText("关闭");
                            break;
                    }
                } else if (type == 2) {
                    holder.setText(R.id.tv_name, "张三");
                    holder.setText(R.id.tv_time, data.getCreateDate());
                    holder.setText(R.id.tv_order_number, data.getOrderId());
                    String url = "http://api.store.example" + data.getGoodsImage();
                    Glide.with(mActivity).load(url).error(R.drawable.logo).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setText(R.id.tv_project_name, data.getGoodsName());
                    holder.setText(R.id.tv_project_number, data.getGoodsUnitName() + "ml");
                    holder.setText(R.id.tv_price, "￥" + String.valueOf(data.getPrice()));
                    holder.setText(R.id.tv_oldPrice, String.valueOf(data.getOldPrice()) + "元");
                    TextView tv_oldPrice = (TextView) holder.getView(R.id.tv_oldPrice);
                    tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.setText(R.id.tv_number, "X" + String.valueOf(data.getGoodsCount()));
                    holder.setText(R.id.tv_total_money, "共" + data.getGoodsCount() + "件，" + "合计￥" + data.getGoodsCount() * data.getPrice());
                    int status = data.getStatus();
                    TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                    // For this type, statuses 3 and 4 both read as completed, and 2 has no case.
                    switch (status) {
                        case 0:
                            tv_status.setText("待付款");
                            break;
                        case 1:
                            tv_status.setText("待领券");
                            break;
                        case 3:
                            tv_status.setText("已完成");
                            break;
                        case 4:
                            tv_status.setText("已完成");
                            break;
                        case 6:
                            tv_status.setText("已退款");
                            break;
                    }
                } else {
                    holder.setText(R.id.tv_name, "张三");
                    holder.setText(R.id.tv_time, data.getCreateDate());
                    holder.setText(R.id.tv_order_number, data.getOrderId());
                    String url = "http://api.store.example" + data.getGoodsImage();
                    Glide.with(mActivity).load(url).error(R.drawable.logo).into((ImageView) holder.getView(R.id.iv_img));
                    holder.setText(R.id.tv_project_name, data.getGoodsName());
                    holder.setText(R.id.tv_project_number, "折扣：" + data.getGoodsUnitName());
                    holder.setText(R.id.tv_price, "￥" + String.valueOf(data.getPrice()));
                    holder.setText(R.id.tv_number, "X" + String.valueOf(data.getGoodsCount()));
                    // Only type 1 rows add a prepaid part to the total.
                    holder.setText(R.id.tv_total_money, "共" + data.getGoodsCount() + "件，" + "合计￥" + data.getGoodsCount() * data.getPrice());
                    int status = data.getStatus();
                    TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                    // Status codes mean different things per type. Here 1 to 3 are intermediate
                    // steps (awaiting shipment, confirmation and review), 4 is completed and 6 is
                    // refunded.
                    switch (status) {
                        case 0:
                            tv_status.setText("待审核");
                            break;
                        case 1:
                            tv_status.setText("待发货");
                            break;
                        case 2:
                            tv_status.setText("待确认");
                            break;
                        case 3:
                            tv_status.setText("待评价");
                            break;
                        case 4:
                            tv_status.setText("已完成");
                            break;
                        case 6:
                            tv_status.setText("已退款");
                            break;
                    }
                }

            }
        };
        this.listView.setAdapter(adapter);
        // Disables the overscroll effect on the list.
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The tab row and the filter row are styled independently. Switching tabs leaves the filter
     * row's highlight unchanged while the list shows that tab's full group.
     */
    @OnClick({R.id.tv_completed, R.id.tv_treated, R.id.tv_xfq, R.id.tv_jfsc, R.id.tv_ymxm, R.id.tv_whole})
    public void onViewClicked(View view) {
        // Cleared first because the filter branches append to these lists; without this, a second
        // click on the same filter would list every match twice.
        list2.clear();
        list3.clear();
        switch (view.getId()) {
            // Top tab branches recolour the three tabs, set type, rebuild the adapter for it and
            // show that tab's full group.
            case R.id.tv_ymxm:
                tvYmxm.setTextColor(Color.parseColor(mainBg));
                tvJfsc.setTextColor(Color.parseColor("#FFFFFF"));
                tvXfq.setTextColor(Color.parseColor("#FFFFFF"));
                tvYmxm.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvJfsc.setBackgroundColor(Color.parseColor(mainBg));
                tvXfq.setBackgroundColor(Color.parseColor(mainBg));
                tvWhole.setText("全部");
                tvTreated.setText("待处理");
                tvCompleted.setText("已完成");
                type = 1;
                CreateAdapter(type);
                adapter.setDate(dataBeen1);
                break;
            case R.id.tv_jfsc:
                tvYmxm.setTextColor(Color.parseColor("#FFFFFF"));
                tvJfsc.setTextColor(Color.parseColor(mainBg));
                tvXfq.setTextColor(Color.parseColor("#FFFFFF"));
                tvYmxm.setBackgroundColor(Color.parseColor(mainBg));
                tvJfsc.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvXfq.setBackgroundColor(Color.parseColor(mainBg));
                tvWhole.setText("全部");
                tvTreated.setText("待处理");
                tvCompleted.setText("已完成");
                type = 2;
                CreateAdapter(type);
                adapter.setDate(dataBeen2);
                break;
            case R.id.tv_xfq:
                tvYmxm.setTextColor(Color.parseColor("#FFFFFF"));
                tvJfsc.setTextColor(Color.parseColor("#FFFFFF"));
                tvXfq.setTextColor(Color.parseColor(mainBg));
                tvYmxm.setBackgroundColor(Color.parseColor(mainBg));
                tvJfsc.setBackgroundColor(Color.parseColor(mainBg));
                tvXfq.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvWhole.setText("全部");
                // Only the third tab uses a different label for the pending filter.
                tvTreated.setText("待领券");
                tvCompleted.setText("已完成");
                type = 3;
                CreateAdapter(type);
                adapter.setDate(dataBeen3);
                break;
            // Shows the current tab's whole group again, undoing any status filter.
            case R.id.tv_whole:
                tvWhole.setTextColor(Color.parseColor(mainBg));
                tvTreated.setTextColor(Color.parseColor("#433D52"));
                tvCompleted.setTextColor(Color.parseColor("#433D52"));
                tvWhole.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTreated.setBackgroundColor(Color.parseColor("#E6E5E7"));
                tvCompleted.setBackgroundColor(Color.parseColor("#E6E5E7"));
                if (type == 1) {
                    CreateAdapter(type);
                    adapter.setDate(dataBeen1);
                } else if (type == 2) {
                    CreateAdapter(type);
                    adapter.setDate(dataBeen2);
                } else {
                    CreateAdapter(type);
                    adapter.setDate(dataBeen3);
                }
                break;
            // Pending filter copies matching orders of the current tab into list2. Types 1 and 2
            // keep statuses 0 and 1; the third tab keeps 0 to 3, so statuses [0, 4, 2, 6] leave
            // [0, 2].
            case R.id.tv_treated:
                tvWhole.setTextColor(Color.parseColor("#433D52"));
                tvTreated.setTextColor(Color.parseColor(mainBg));
                tvCompleted.setTextColor(Color.parseColor("#433D52"));
                tvWhole.setBackgroundColor(Color.parseColor("#E6E5E7"));
                tvTreated.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvCompleted.setBackgroundColor(Color.parseColor("#E6E5E7"));
                if (type == 1) {
                    for (int i = 0; i < dataBeen1.size(); i++) {
                        int subOrderStatus = dataBeen1.get(i).getStatus();
                        if (subOrderStatus == 0 || subOrderStatus == 1) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen1.get(i);
                            list2.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list2);
                    Log.i(TAG, "type=1----------list2=" + list2.size());
                } else if (type == 2) {
                    for (int i = 0; i < dataBeen2.size(); i++) {
                        int status = dataBeen2.get(i).getStatus();
                        if (status == 0 || status == 1) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen2.get(i);
                            list2.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list2);
                    Log.i(TAG, "type=2----------list2=" + list2.size());
                } else {
                    for (int i = 0; i < dataBeen3.size(); i++) {
                        int status = dataBeen3.get(i).getStatus();
                        if (status == 0 || status == 1 || status == 2 || status == 3) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen3.get(i);
                            list2.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list2);
                    Log.i(TAG, "type=3----------list2=" + list2.size());
                }
                break;
            // Completed filter copies into list3. Type 1 keeps 2, 3, 6 and 10; type 2 keeps 3, 4
            // and 6; the third tab keeps 4 and 6. A type 2 order with status 2 matches neither
            // filter and appears only under the whole filter.
            case R.id.tv_completed:
                tvWhole.setTextColor(Color.parseColor("#433D52"));
                tvTreated.setTextColor(Color.parseColor("#433D52"));
                tvCompleted.setTextColor(Color.parseColor(mainBg));
                tvWhole.setBackgroundColor(Color.parseColor("#E6E5E7"));
                tvTreated.setBackgroundColor(Color.parseColor("#E6E5E7"));
                tvCompleted.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (type == 1) {
                    for (int i = 0; i < dataBeen1.size(); i++) {
                        int subStatus = dataBeen1.get(i).getStatus();
                        if (subStatus == 2 || subStatus == 3 || subStatus == 6 || subStatus == 10) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen1.get(i);
                            list3.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list3);
                    Log.i(TAG, "type=1----------list3 " + list3.size());
                } else if (type == 2) {
                    for (int i = 0; i < dataBeen2.size(); i++) {
                        int status = dataBeen2.get(i).getStatus();
                        if (status == 3 || status == 4 || status == 6) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen2.get(i);
                            list3.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list3);
                    Log.i(TAG, "type=2----------list3 " + list3.size());
                } else {
                    for (int i = 0; i < dataBeen3.size(); i++) {
                        int status = dataBeen3.get(i).getStatus();
                        if (status == 4 || status == 6) {
                            SubOrderAllBean.DataBean.OnLineSubOrdersBean bean = dataBeen3.get(i);
                            list3.add(bean);
                        }
                    }
                    CreateAdapter(type);
                    adapter.setDate(list3);
                    Log.i(TAG, "type=3----------list3 " + list3.size());
                }
                break;
        }
    }

    /**
     * Layout resource for this fragment; it must contain every id the binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Loads every order once. doInBackground makes the API call off the main thread, and
     * doStuffWithResult handles the returned result; the loading and failure string ids are passed
     * to LoadingDialog.
     */
    class DoTask extends LoadingDialog<Integer, ResultModel> {
        public DoTask(Context activity, int msgLoading, int msgFinish) {
            super(activity, msgLoading, msgFinish, false);
        }

        @Override
        public ResultModel doInBackground(Integer... args) {
            // All four paging values are sent to the API as strings.
            ResultModel result = GetApi.getSubOrderAll(pageIndex + "", pageSize + "", preSubOrderCount + "", preProofOrderCount + "");
            return result;
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Only errcode 1 counts as success. Any other code shows the load-failure tip and
            // leaves the existing groups untouched.
            if (result.getErrcode() == 1) {
                // New lists replace the old ones, so a list handed to an earlier adapter keeps its
                // previous contents.
                dataBeen1 = new ArrayList<>();
                dataBeen2 = new ArrayList<>();
                dataBeen3 = new ArrayList<>();
                dataBeen1.clear();
                dataBeen2.clear();
                dataBeen3.clear();
                // The result data is cast to SubOrderAllBean, so this call must return that type.
                List<SubOrderAllBean.DataBean.OnLineSubOrdersBean> onLineSubOrdersAllList = ((SubOrderAllBean) result.getData()).getData().getOnLineSubOrders();
                // split orders into the three tabs by order type
                for (int i = 0; i < onLineSubOrdersAllList.size(); i++) {
                    // This local type shadows the tab field. Type 1 goes to the first group, 2 to
                    // the second and any other value to the third, so types [1, 3, 2, 5] give one
                    // order each to the first two groups and two to the third.
                    int type = onLineSubOrdersAllList.get(i).getType();
                    if (type == 1) {
                        SubOrderAllBean.DataBean.OnLineSubOrdersBean bean1 = onLineSubOrdersAllList.get(i);
                        dataBeen1.add(bean1);
                    } else if (type == 2) {
                        SubOrderAllBean.DataBean.OnLineSubOrdersBean bean2 = onLineSubOrdersAllList.get(i);
                        dataBeen2.add(bean2);
                    } else {
                        SubOrderAllBean.DataBean.OnLineSubOrdersBean bean3 = onLineSubOrdersAllList.get(i);
                        dataBeen3.add(bean3);
                    }
                }
                // Shows the first group through the current adapter, matching the first tab that
                // initData highlighted.
                adapter.setDate(dataBeen1);
                Log.i(TAG, "dataBeen1 " + dataBeen1.size());
                Log.i(TAG, "dataBeen2 " + dataBeen2.size());
                Log.i(TAG, "dataBeen3 " + dataBeen3.size());
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.load_fail));
            }
        }
    }
}
