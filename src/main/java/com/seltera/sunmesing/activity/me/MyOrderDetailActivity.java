/*
 * Shows one sub-order's details, pricing and a status-dependent set of labels, after first
 * fetching the user's points balance. initData starts a background account request; when it
 * reports success, its result handler passes the balance to setData. setData reads the order from
 * the launching intent, fills the views bound by the generated binder and works out how much of
 * the balance may offset the price. The order is kept in a field so the refund dialog, shown from
 * onViewClicked, can pass its sub-order code on. If the request fails, setData never runs and the
 * views keep their layout defaults.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.AccountInfoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.SubOrderBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

public class MyOrderDetailActivity extends BaseActivity {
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
    @Bind(R.id.layout_fukuan)
    LinearLayout layout_fukuan;
    @Bind(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    /**
     * Order read from the intent extra "bean" inside setData; it stays null until the account
     * request succeeds, and the refund confirmation reads its sub-order code.
     */
    private SubOrderBean.DataBean bean;
    @Override
    protected void initData() {
        // The back arrow is made visible here; which views start hidden is left to the layout.
        imgBack.setVisibility(View.VISIBLE);

        // Runs on the thread-pool executor rather than the default serial one, so it need not wait
        // behind other AsyncTasks; all view filling happens only in the task's success path.
        new DoAccountInfoTask(mActivity,R.string.loading,R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * jifen is the points balance from the account response; it drives only the deduction figures,
     * which are shown just for status 0 and 1 of types 1 and 3.
     */
    private void setData(double jifen) {
        // Without an intent extra named "bean" the field keeps whatever it held, so on a first run
        // nothing below is filled.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("bean"))
            bean = bundle.getParcelable("bean");
        if (bean != null) {
            // The goods image path is appended to a fixed host prefix, so getGoodsImage must
            // return a path relative to that host.
            Glide.with(mActivity).load("http://api.shop.example" + bean.getGoodsImage()).into(ivImg);
            tvContent.setText(bean.getGoodsName());
            tvColour.setText(bean.getGoodsUnitName());
            // Equal online and regular prices show one figure; otherwise both are joined with a
            // dash, e.g. 800 and 1000 become "￥800-1000" (digits as the unshown formatter renders
            // them).
            if(bean.getOnlinePrice()==bean.getPrice()){
                tvPrice.setText("￥"+UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice()));
            }else{
                tvPrice.setText("￥"+UiCommon.INSTANCE.doubleFormat0(bean.getOnlinePrice())+"-"+UiCommon.INSTANCE.doubleFormat0(bean.getPrice()));
            }
            tvNumber.setText("X" + String.valueOf(bean.getGoodsCount()));
            // Total is unit price times count, e.g. 1000 × 2 = 2000; the deposit line below uses
            // count × deposit, e.g. 2 × 300 = 600.
            tvTotalMoney.setText("￥"+UiCommon.INSTANCE.doubleFormat0( bean.getPrice() * bean.getGoodsCount()));
            tvMoney.setText("￥"+UiCommon.INSTANCE.doubleFormat0(bean.getGoodsCount() * bean.getDeposit()));
            tvOrderNumber.setText(bean.getSubOrderCode());
            tvStarTime.setText(bean.getCreateDate());
            // Payment row is revealed only when a payment date exists; otherwise it keeps its
            // layout visibility.
            if (bean.getPaymentDate() != null) {
                layout_fukuan.setVisibility(View.VISIBLE);
                tvActualTime.setText(bean.getPaymentDate());
            }

            // Points usable for this order: capped by the balance, and above 10000 only half of the rest counts
            int xiaofei = new Double(bean.getPrice()).intValue();
            // Worked trace: price 30000, balance 25000 gives 20000 / 2 + 10000 = 20000, which the
            // balance covers; with balance 15000 the cap makes it 15000; with balance 8000 it is
            // simply 8000.
            if (xiaofei > 10000) {
                if (jifen > 10000) {
                    xiaofei = xiaofei - 10000;
                    // Integer division drops a half point, e.g. an excess of 20001 counts as
                    // 10000.
                    xiaofei = xiaofei / 2 + 10000;
                    if (xiaofei > jifen)
                        xiaofei = new Double(jifen).intValue();
                } else {
                    xiaofei = new Double(jifen).intValue();
                }
            } else {
                // Up to 10000 the whole price counts: it is kept when the balance reaches 10000 or
                // covers the price, e.g. price 8000 with balance 5000 drops to 5000.
                if (jifen >= 10000 || jifen >= xiaofei) {

                } else {
                    xiaofei = new Double(jifen).intValue();
                }
            }
            // Types 1 and 3 show the points section in status 0 and 1; types 2 and 7 hide it in
            // every status. A type or status not listed leaves the labels as the layout set them.
            int type = bean.getType();
            int status = bean.getStatus();
            if (type == 1 || type == 3) {


                switch (status) {
                    case 0://待付款
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("需付款金额");
                        tvIntegralView.setText("积分");
                        // Equal online and regular prices are treated as "no points deduction":
                        // the amount due is price minus deposit, and xiaofei is not used.
                        if (bean.getOnlinePrice() == bean.getPrice()) {
                            tvIntegral.setText("此项目不支持积分抵扣");
                            tvPay.setText("积分抵扣后，到院仅需支付￥"+UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                        } else {
                            // If the price exceeds the usable points, those points are shown.
                            // Otherwise the shown maximum is price minus deposit; the last two
                            // branches give the same text.
                            if(bean.getPrice()>xiaofei){
                                tvIntegral.setText("当前积分到院最高可抵￥" + xiaofei);
                            }else if(bean.getPrice()<xiaofei){
                                tvIntegral.setText("当前积分到院最高可抵￥" +  UiCommon.INSTANCE.doubleFormat0( bean.getPrice()-bean.getDeposit()));
                            }else{
                                tvIntegral.setText("当前积分到院最高可抵￥" +  UiCommon.INSTANCE.doubleFormat0( bean.getPrice()-bean.getDeposit()));
                            }
                            // Remaining amount = price − deposit − points, shown only when
                            // positive, else 0. Example: 3000 − 500 − 2000 = 500, while 3000 − 500
                            // − 3000 would show 0.
                            if ((bean.getPrice() - bean.getDeposit() - (double)xiaofei) > 0) {
                                tvPay.setText("积分抵扣后，到院仅需支付￥"+UiCommon.INSTANCE.doubleFormat0((bean.getPrice() - bean.getDeposit() - xiaofei)));
                            }else{
                                tvPay.setText("积分抵扣后，到院仅需支付￥0");
                            }
                        }
                        break;
                    case 1://待使用
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");

                        // Refund button appears only when the order reports isReturn; this same
                        // check recurs for status 1 in types 2 and 7.
                        if(bean.isReturn()){
                            tv_tuikuan.setVisibility(View.VISIBLE);
                        }else{
                            tv_tuikuan.setVisibility(View.GONE);
                        }
                        // Same deduction display as status 0; only the deposit label differs,
                        // marking the deposit as already paid.
                        if (bean.getOnlinePrice() == bean.getPrice()) {
                            tvIntegral.setText("此项目不支持积分抵扣");
                            tvPay.setText("积分抵扣后，到院仅需支付￥"+UiCommon.INSTANCE.doubleFormat0(bean.getPrice() - bean.getDeposit()));
                        } else {
                            if(bean.getPrice()>xiaofei){
                                tvIntegral.setText("当前积分到院最高可抵￥" + xiaofei);
                            }else if(bean.getPrice()<xiaofei){
                                tvIntegral.setText("当前积分到院最高可抵￥" +  UiCommon.INSTANCE.doubleFormat0( bean.getPrice()-bean.getDeposit()));
                            }else{
                                tvIntegral.setText("当前积分到院最高可抵￥" +  UiCommon.INSTANCE.doubleFormat0( bean.getPrice()-bean.getDeposit()));
                            }
                            if ((bean.getPrice() - bean.getDeposit() - (double)xiaofei) > 0) {
                                tvPay.setText("积分抵扣后，到院仅需支付￥"+UiCommon.INSTANCE.doubleFormat0((bean.getPrice() - bean.getDeposit() - xiaofei)));
                            }else{
                                tvPay.setText("积分抵扣后，到院仅需支付￥0");
                            }
                        }

                        break;
                    case 2:
                        tvStatus.setText("已确认");
                        txtTitle.setText("已确认");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        // From here on the points row and payable line are hidden, since no
                        // deduction applies after confirmation.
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
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        // Statuses 4 to 7 hide only the points value and keep its label, unlike
                        // statuses 2 and 3, which hide the whole points row.
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    // Statuses 5 and 6 fall through to the same cancelled display.
                    case 5:
                    case 6:
                        tvStatus.setText("已取消");
                        txtTitle.setText("已取消");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;

                    case 7:
                        tvStatus.setText("已过期");
                        txtTitle.setText("已过期");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            } else if (type == 2) {
                // Type 2 swaps the total label for a coupon wording and hides the points row for
                // each listed status.
                switch (status) {
                    case 0://待付款
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("需付款金额");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 1://待使用
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);

                        if(bean.isReturn()){
                            tv_tuikuan.setVisibility(View.VISIBLE);
                        }else{
                            tv_tuikuan.setVisibility(View.GONE);
                        }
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
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        tvStatus.setText("已取消");
                        txtTitle.setText("已取消");
                        tvTotalMoneyView.setText("卡券总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;

                    // Status 7 of type 2 keeps the project wording and hides only the points value
                    // rather than the whole row.
                    case 7:
                        tvStatus.setText("已过期");
                        txtTitle.setText("已过期");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            } else if (type == 7) {
                // Type 7 mirrors type 2 with a designer total label, including the refund
                // visibility rule for status 1 and the project wording for status 7.
                switch (status) {
                    case 0://待付款
                        tvStatus.setText("待付款");
                        txtTitle.setText("待付款");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("需付款金额");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 1://待使用
                        tvStatus.setText("待使用");
                        txtTitle.setText("待使用");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);

                        if(bean.isReturn()){
                            tv_tuikuan.setVisibility(View.VISIBLE);
                        }else{
                            tv_tuikuan.setVisibility(View.GONE);
                        }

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
                        tvStatus.setText("已完成");
                        txtTitle.setText("已完成");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        tvStatus.setText("已取消");
                        txtTitle.setText("已取消");
                        tvTotalMoneyView.setText("设计师总价");
                        tvMoneyView.setText("已到院支付");
                        llIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;

                    case 7:
                        tvStatus.setText("已过期");
                        txtTitle.setText("已过期");
                        tvTotalMoneyView.setText("项目总价");
                        tvMoneyView.setText("已预付金额");
                        tvIntegralView.setText("积分");
                        tvIntegral.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        break;
                }
            }

        }

    }

    /**
     * The base class inflates this layout; its ids must match those bound in the generated binder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }


    /**
     * Both ids are wired to this method by the generated binder, which is why the switch picks the
     * action by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_tuikuan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_tuikuan:
                // Confirm opens the refund screen with this order's sub-order code under the key
                // "refundOrderCode"; bean must be set by then, which holds whenever setData has
                // shown the button.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                        .setMessage("退款后，您可能无法在享受此优惠价格，是否确认要申请退款？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("refundOrderCode",bean.getSubOrderCode());
                                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_APPLY_FOR_REFUND_ACTIVITY,bundle);
                            }
                        });

                // The neutral button has an empty handler, so it only closes the dialog and leaves
                // the order untouched.
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Fetches account info off the main thread and hands the result to doStuffWithResult, the only
     * caller of setData.
     */
    private class DoAccountInfoTask extends LoadingDialog<String, ResultModel> {

        public DoAccountInfoTask(Activity activity,int title,int fail) {
            super(activity, title, fail, false);
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // The varargs parameters are not used, which matches initData executing the task with
            // no arguments.
            return GetApi.getDoAccountInfo();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Error code 1 counts as success; the data payload is then cast to AccountInfoBean, so
            // any other payload type on success would throw.
            if (resultModel.getErrcode() == 1) {
                AccountInfoBean accountInfoBean = (AccountInfoBean)resultModel.getData();

                double jifen = accountInfoBean.getData().getPointsBalances();

                setData(jifen);
            } else {
                // On failure the server's message is shown as a tip and the order views stay
                // unfilled.
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }
}
