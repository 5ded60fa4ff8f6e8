/*
 * Shows the details of a single sub-order and, for certain order kinds, how much of the price the
 * user's points balance can cover. The order arrives as a parcelable under the key "bean" in the
 * launching intent. The points balance is fetched first by a background task, and the screen is
 * filled only after that fetch succeeds. setData then writes the goods, price and order fields and
 * derives a points cap from price and balance. It picks titles, labels and visibility from the
 * order's type and status. If the fetch reports an error, only a tip is shown and the order fields
 * keep their layout defaults.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class MyOrderDetailActivity extends BaseActivity {

    /**
     * The binder assigns these fields directly, so they must not be private, and each field's type
     * must match the view class at that id.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_colour)
    TextView tvColour;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_star_time)
    TextView tvStarTime;
    @Bind(R.id.tv_actual_time)
    TextView tvActualTime;
    @Bind(R.id.tv_total_money_view)
    TextView tvTotalMoneyView;
    @Bind(R.id.tv_integral_view)
    TextView tvIntegralView;
    @Bind(R.id.tv_money_view)
    TextView tvMoneyView;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    /**
     * Set by setData from the intent extras. If a later call finds no "bean" extra, the value from
     * an earlier call is kept.
     */
    private SubOrderBean.DataBean bean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }


    /**
     * Only the back button and the account request are started here. Every order field waits until
     * the points balance is known, because the deduction text depends on it.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        // Runs on the thread-pool executor, so this request does not queue behind other AsyncTasks
        // on the default serial executor.
        new DoAccountInfoTask(mActivity, R.string.loading, R.string.load_fail)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Receives the balance from DoAccountInfoTask and reads the order afresh from the intent on
     * each call. A null order, or a missing extra with no earlier value, leaves every view
     * untouched.
     */
    private void setData(double pointsBalances) {
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null && extras.containsKey("bean")) {
            bean = extras.getParcelable("bean");
        }
        if (bean != null) {
            // The goods image path is appended to a fixed host, so getGoodsImage is expected to
            // return a path that begins after the host.
            Glide.with(mActivity).load("http://api.shop.example" + bean.getGoodsImage()).into(ivImg);
            tvContent.setText(bean.getGoodsName());
            tvColour.setText(bean.getGoodsUnitName());
            // Uses exact double equality. Equal online and regular prices show one amount, while
            // differing prices show an "online-regular" range.
            if (bean.getOnlinePrice() == bean.getPrice()) {
                tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()));
            } else {
                tvPrice.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()) + "-" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
            }

            tvNumber.setText("X" + String.valueOf(bean.getGoodsCount()));
            // The total is the unit price times the count. For example, 3 items at 200.0 give
            // 600.0, before formatting by doubleFormat0.
            tvTotalMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() * bean.getGoodsCount()));
            tvMoney.setText("￥" + UiCommon.INSTANCE.doubleFormat0(bean.getDeposit()));
            tvOrderNumber.setText("订单编号：" + bean.getSubOrderCode());
            tvStarTime.setText("创建时间：" + bean.getCreateDate());
            tvActualTime.setText("付款时间：" + bean.getCreateDate());
            // Maximum amount the points can deduct at the hospital
            int ls = new Double(bean.getPrice()).intValue();
            if (ls > 10000) {
                if (pointsBalances > 10000) {
                    ls = 10000 + ((ls - 10000) / 2);
                    if (ls > pointsBalances) {
                        ls = new Double(pointsBalances).intValue();
                    }
                } else {
                    ls = new Double(pointsBalances).intValue();
                }
            } else if (pointsBalances < 10000 && pointsBalances < ls) {
                ls = new Double(pointsBalances).intValue();
            }
            // Type selects the order kind and status its stage, 0 through 4. Any type other than
            // 1, 2, 3 or 7, or any status outside 0 to 4, skips every branch and leaves the labels
            // and visibility as the layout sets them.
            int type = bean.getType();
            int status = bean.getStatus();
            // Only types 1 and 3 show the points deduction, and then only in statuses 0 and 1.
            if (type == 1 || type == 3) {
                switch (status) {
                    case 0:
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("需付款金额");
                        tvIntegralView.setText("积分");
                        // Matching online and regular prices mark the item as not accepting
                        // points. The amount due is then the price minus the deposit, with no
                        // points applied.
                        if (bean.getOnlinePrice() == bean.getPrice()) {
                            tvIntegral.setText("此项目不支持积分抵扣");
                            tvPay.setText("积分抵扣后，到院仅需支付￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                        } else {
                            // A price above the cap shows the cap itself. Otherwise the text shows
                            // the price minus the deposit instead of ls. For example, with a price
                            // of 5000, a deposit of 500 and ls of 5000, it shows 4500.
                            if (bean.getPrice() > ls) {
                                tvIntegral.setText("当前积分到院最高可抵￥" + ls);
                            } else if (bean.getPrice() < ls) {
                                tvIntegral.setText("当前积分到院最高可抵￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                            } else {
                                tvIntegral.setText("当前积分到院最高可抵￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                            }

                            // The remainder is the price minus the deposit minus ls, floored at
                            // zero. A price of 15000, a deposit of 500 and ls of 12500 leave 2000.
                            // A price of 5000, a deposit of 500 and ls of 5000 would give -500, so
                            // 0 is shown.
                            if ((bean.getPrice() - bean.getDeposit() - ls) > 0) {
                                tvPay.setText("积分抵扣后，到院仅需支付￥" + UiCommon.INSTANCE.doubleFormat0((bean.getPrice() - bean.getDeposit() - ls)));

                            } else {
                                tvPay.setText("积分抵扣后，到院仅需支付￥" + 0);
                            }
                        }


                        break;
                    // Status 1 repeats the status 0 deduction logic. Only the status and title
                    // texts and the paid-amount label differ, so a change to one case's arithmetic
                    // must be copied to the other.
                    case 1:
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        if (bean.getOnlinePrice() == bean.getPrice()) {
                            tvIntegral.setText("此项目不支持积分抵扣");
                            tvPay.setText("积分抵扣后，到院仅需支付￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                        } else {
                            if (bean.getPrice() > ls) {
                                tvIntegral.setText("当前积分到院最高可抵￥" + ls);
                            } else if (bean.getPrice() < ls) {
                                tvIntegral.setText("当前积分到院最高可抵￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                            } else {
                                tvIntegral.setText("当前积分到院最高可抵￥" + UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                            }

                            if ((bean.getPrice() - bean.getDeposit() - ls) > 0) {
                                tvPay.setText("积分抵扣后，到院仅需支付￥" + UiCommon.INSTANCE.doubleFormat0((bean.getPrice() - bean.getDeposit() - ls)));

                            } else {
                                tvPay.setText("积分抵扣后，到院仅需支付￥" + 0);
                            }
                        }
                        break;
                    // From status 2 on, this order kind hides the whole points row and the pay
                    // line. Only totals and paid amounts remain.
                    case 2:
                        tvStatus.setText("已确认");
                        txtTitle.setText("已确认");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvStatus.setText("已关闭");
                        txtTitle.setText("已关闭");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        // In status 4, only the points amount text and the pay line are hidden.
                        // The points row and its label set just above stay visible, unlike
                        // statuses 2 and 3, which hide the whole row.
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            } else if (type == 7) {
                //设计师
                switch (status) {
                    // For type 7, every status hides the points row and pay line. The cases differ
                    // only in the status and title texts and in the amount labels.
                    case 0:
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("需付款金额");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setText("已确认");
                        txtTitle.setText("已确认");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);

                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvStatus.setText("已关闭");
                        txtTitle.setText("已关闭");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            } else if (type == 2) {
                //卡券
                switch (status) {
                    // Type 2 mirrors type 7 case by case. Only the total label text differs.
                    case 0:
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("需付款金额");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvStatus.setText("已确认");
                        txtTitle.setText("已确认");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvStatus.setText("已关闭");
                        txtTitle.setText("已关闭");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            }

        }
    }

    /**
     * Only the back image is registered here, and the id check keeps any other view from closing
     * the screen should one be added to the annotation.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Fetches the account data whose points balance drives the deduction cap. The loading and
     * failure message ids, plus a false flag, are handed to LoadingDialog.
     */
    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {
        public DoAccountInfoTask(Activity activity, int loadingMsg, int failMsg) {
            super(activity, loadingMsg, failMsg, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // The params are ignored, and the task is started with none in initData.
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel rm) {
            // errcode 1 is treated as success, and the data is cast to AccountInfoBean before the
            // balance is read. Any other code ends here, so setData never runs and the order
            // details stay unfilled.
            if (rm.getErrcode() == 1) {
                AccountInfoBean bean = (AccountInfoBean) rm.getData();
                double pointsBalances = bean.getData().getPointsBalances();
                setData(pointsBalances);
            } else {
                // The server's error message is shown as a tip, and the screen stays open.
                UiCommon.INSTANCE.showTip(rm.getErrmsg());
            }
        }
    }

}
