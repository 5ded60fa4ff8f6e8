/*
 * Shows an order's amount and pays for it with Alipay or WeChat Pay. initData reads the order
 * fields from the Intent extras, and the radio group records the chosen method in flag. The OK
 * button runs DoTask, which fetches payment data from GetApi.getPayOrder with type "1" or "TRY".
 * Type "1" hands the returned signature string to aliPay, whose worker thread posts the SDK result
 * to mHandler; on status 9000 the handler opens the completion screen with the payment time and
 * amount. Any other type goes to weChatPay, which builds a PayReq, sends it to WeChat and closes
 * this screen.
 */
package com.seltera.sunmesing.activity.commodity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.PayOrderBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PayResult;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认支付
 */
public class ConfirmOrderActivity extends BaseActivity {

    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tbn_ali)
    RadioButton tbnAli;
    @Bind(R.id.tbn_wx)
    RadioButton tbnWx;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * These order fields come from the Intent. orderMode and orderCode are sent to getPayOrder,
     * and totalAmount is shown and passed on to the next screen.
     */
    private String orderCode;
    private String orderMode;
    private String totalAmount;
    private String subOrderCode;
    private String cancelMode;
    /**
     * flag is true while the Alipay button is checked. It starts true, so before any change in the
     * group the OK button requests type "1".
     */
    private boolean flag = true;
    private String paySignature;
    /**
     * Set in mHandler from the timestamp field of the Alipay response and sent on as payTime. It
     * keeps its previous value, null at first, when the response lacks
     * alipay_trade_app_pay_response or its JSON fails to parse.
     */
    private String timestamp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认支付");
        Bundle bundle = mActivity.getIntent().getExtras();
        // Any one of the five keys is enough to read all five, and keys that are missing come back
        // as null.
        if (bundle != null && (bundle.containsKey("subOrderCode") || bundle.containsKey("cancelMode") || bundle.containsKey("orderCode") || bundle.containsKey("orderMode") || bundle.containsKey("totalAmount"))) {
            subOrderCode = bundle.getString("subOrderCode");
            cancelMode = bundle.getString("cancelMode");
            orderCode = bundle.getString("orderCode");
            orderMode = bundle.getString("orderMode");
            totalAmount = bundle.getString("totalAmount");
            // The amount is shown when any of the three values is non-empty; for example,
            // totalAmount "12.50" displays as ￥12.50.
            if (!TextUtils.isEmpty(orderCode) || !TextUtils.isEmpty(orderMode) || !TextUtils.isEmpty(totalAmount)) {
                tvPayMoney.setText("￥" + totalAmount);
            }
        }
        // Records only whether the Alipay button is checked; any other id, including tbnWx, sets
        // flag to false.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == tbnAli.getId()) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        });
    }

    /**
     * The handler is created with the activity on the main thread, so the Alipay result posted
     * from the worker thread in aliPay is handled there, and showActivity and finish run on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    try {
                        // resultInfo is parsed as JSON only to extract the timestamp. A parse
                        // failure is printed, and the status check below still runs.
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        String alipay_trade_app_pay_response = jsonObject.optString("alipay_trade_app_pay_response");
                        if (!TextUtils.isEmpty(alipay_trade_app_pay_response)) {
                            JSONObject jsonObject1 = new JSONObject(alipay_trade_app_pay_response);
                            timestamp = jsonObject1.optString("timestamp");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //传过去的数据中加上时间
                        Bundle bundle = new Bundle();
                        bundle.putString("payTime", timestamp);
                        bundle.putString("totalAmount", totalAmount);
                        LogUtils.i("cl", "支付宝返回的订单信息payResult: " + payResult);
                        LogUtils.i("cl", "支付宝返回的订单信息resultInfo: " + resultInfo);
                        // Opens ConfirmOrderActivity2 with the time and amount, then closes this
                        // one so going back does not return to payment.
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY2, bundle);
                        mActivity.finish();
                    } else {
                        // 支付失败
                        LogUtils.i("cl", "支付失败: " + resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void aliPay(final String orderInfo) {
        Log.i("cl", "提交给支付宝的参数: " + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 returns only when it has a result, so it runs on its own thread. The
                // result map is then posted back as msg.obj with what set to SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * This is the only message code mHandler acts on; any other code falls to default and is
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    //微信支付
    private void weChatPay(PayOrderBean.DataBean dataBean) {
        if (dataBean == null) {
            UiCommon.INSTANCE.showTip("服务器异常");
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null); //初始化微信api
        wxapi.registerApp(MyApplication.WX_APP_ID); //注册appid
        if (wxapi == null) {
            UiCommon.INSTANCE.showTip("您还未安装微信客服端~");
            return;
        }
        // Every field comes from the server's DataBean except appId and packageValue, which are
        // fixed here. sign is the same paySignature value that the Alipay path uses as its order
        // string.
        PayReq request = new PayReq(); //调起微信APP的对象
        request.appId = MyApplication.WX_APP_ID;
        request.partnerId = dataBean.getPartnerId();
        request.prepayId = dataBean.getPrepayId();
        request.nonceStr = dataBean.getNonceStr();
        request.timeStamp = dataBean.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = dataBean.getPaySignature();
        request.extData = totalAmount; // 微信原样带回, WXPayEntryActivity 支付成功后去支付完成页
        wxapi.sendReq(request); //发送调起微信的请求
        // Because the screen closes right after sendReq, returning from WeChat never lands back on
        // this screen, whatever the payment outcome.
        finish();
    }

    @OnClick({R.id.img_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ok:
                // flag picks the type sent to the server: "1" when Alipay is checked and "TRY"
                // otherwise. doStuffWithResult branches on the same string.
                if (flag) {
                    new ConfirmOrderActivity.DoTask(this, R.string.loading, R.string.load_fail, "1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new ConfirmOrderActivity.DoTask(this, R.string.loading, R.string.load_fail, "TRY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
        }
    }

    //获取支付订单
    private class DoTask extends LoadingDialog<String, ResultModel> {
        /**
         * The payment type is passed to getPayOrder and checked again when the result arrives;
         * only "1" leads to aliPay.
         */
        String type;

        public DoTask(Activity context, int titleId, int messageLoadFail, String type) {
            super(context, titleId, messageLoadFail, false);
            this.type = type;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Sends only orderMode and orderCode from the fields set in initData, together with
            // the payment type.
            return GetApi.getPayOrder(type, orderMode, orderCode);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Three checks must pass before paying: errcode 1 from the call, status true in the
            // PayOrderBean, and a non-null DataBean. The first two failures show the server's
            // message, while a null DataBean does nothing.
            if (result.getErrcode() == 1) {
                PayOrderBean payOrderBean = (PayOrderBean) result.getData();
                if (payOrderBean.isStatus()) {
                    PayOrderBean.DataBean dataBean = payOrderBean.getData();
                    if (dataBean != null) {
                        paySignature = dataBean.getPaySignature();
                        if (type.equals("1")) {
                            //支付宝
                            aliPay(paySignature);
                        } else {
                            //微信支付
                            weChatPay(dataBean);
                        }
                    }

                } else {
                    UiCommon.INSTANCE.showTip(payOrderBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
