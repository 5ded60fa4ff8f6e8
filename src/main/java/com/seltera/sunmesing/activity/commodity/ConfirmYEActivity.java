/*
 * Runs a checkout screen that takes an order code, order mode and amount from the launching
 * intent, shows the amount, and lets the user pay by Alipay, WeChat or account balance. On start
 * it loads the balance through getMoney and the user's mobile number through DoUserInfoTask, and
 * the balance path needs both later. Alipay and WeChat go through DoTask, which fetches a signed
 * pay order from the server and passes it to aliPay or weChatPay. Balance payment is a chain: a
 * confirmation dialog, then a Geetest check with two server round trips (getJiYanCode1,
 * getJiYanCode2), then a second dialog whose code getConfirmRemainAmountPay posts. Every finished
 * path closes the screen and broadcasts PAYOK, through either getBrodcast or weChatPay.
 */
package com.seltera.sunmesing.activity.commodity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.PayOrderBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.UserInfoBean;
import com.seltera.sunmesing.listener.YueDialog2Listener;
import com.seltera.sunmesing.listener.YueDialogListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.JiYanCode2Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCode3Bean;
import com.seltera.sunmesing.okgo.bean.JiYanCodeBean;
import com.seltera.sunmesing.okgo.bean.MoneyBeam;
import com.seltera.sunmesing.okgo.bean.PayOkBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PayResult;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.FitHeightTextView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认支付页面
 */
public class ConfirmYEActivity extends BaseActivity {
    /**
     * Message tag for an Alipay result posted from the pay thread to mHandler; handleMessage
     * ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.ye_img)
    ImageView ye_img;
    @Bind(R.id.zfb_img)
    ImageView zfb_img;
    @Bind(R.id.wx_img)
    ImageView wx_img;
    @Bind(R.id.money_tv)
    TextView money_tv;
    @Bind(R.id.tv_ys)
    FitHeightTextView tv_ys;

    /**
     * Set in onResume and onPause as the bounds of one visible span, which is reported as stay
     * time on every pause.
     */
    private String oneTime, twoTime;//停留时间
    /**
     * Available balance filled in by getMoney; it stays 0 until that reply arrives, so before then
     * the balance check refuses any positive amount.
     */
    private double money;
    public static String PAYOK = "yue_pay_ok";

    /**
     * Selected method: 1 Alipay, 2 WeChat, 3 balance. It starts at 1, so btn_ok pays by Alipay
     * even if no method icon was tapped.
     */
    private int zfType = 1;
    private String orderCode;
    private String orderMode;
    /**
     * Signature from the last pay order; for Alipay the whole string is used as the order info.
     */
    private String paySignature;
    private String totalAmount;
    private String anotherPayId;
    /**
     * timestamp holds the Alipay response time for the success page; phone starts empty so onYZM
     * can tell that the mobile number has not loaded yet.
     */
    private String timestamp, phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_ye;
    }

    /**
     * Reads the order extras, then starts the balance and user-info requests and creates the
     * Geetest helper that customVerity, onDestroy and onConfigurationChanged use.
     */
    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认支付");
        tv_ys.setText(Html.fromHtml("温馨提示：完成支付即代表您已阅读并同意了<font color='#86DBED'>示例隐私政策</font>"));
        Bundle extras = mActivity.getIntent().getExtras();
        // Extras are optional; without them orderCode, orderMode and totalAmount stay null and the
        // amount label is not set here.
        if (extras != null) {
            //判断是否有字段
            if (extras.containsKey("orderCode") || extras.containsKey("orderMode") || extras.containsKey("totalAmount") ||
                    extras.containsKey("anotherPayId")) {
                orderCode = extras.getString("orderCode");
                orderMode = extras.getString("orderMode");
                totalAmount = extras.getString("totalAmount");
                anotherPayId = extras.getString("anotherPayId");
                if (!TextUtils.isEmpty(orderCode) || !TextUtils.isEmpty(orderMode) || !TextUtils.isEmpty(totalAmount)) {
                    // Shows the amount with a yuan sign, e.g. totalAmount "12.50" gives ￥12.50.
                    tvPayMoney.setText("￥" + totalAmount);
                }
            }
        }
        // Both loads are asynchronous; money and phone keep their old values until each reply
        // arrives.
        getMoney();
        new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Created here because onDestroy and onConfigurationChanged call it without checking for
        // null.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        oneTime = DayUtils.getNowTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        twoTime = DayUtils.getNowTime();
        // Each pause logs the span since the latest resume, so one visit can produce several stay
        // records.
        new UserBehaviorUtils().getAddUserAction(mActivity, "停留时间", "支付页面", "", "", "秒", oneTime, twoTime);
    }

    @OnClick({R.id.img_back, R.id.btn_ok, R.id.zfb_img, R.id.wx_img, R.id.ye_img, R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                this.finish();
                break;
            case R.id.tv_ys://隐私政策
                Bundle mBundle = new Bundle();
                mBundle.putString("linkUrl", "http://activity.shop.example/Privacyprotocol.htmRejectAnotherPayl");
                // Opens the in-app web page screen with the link given under the bundle key
                // linkUrl.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, mBundle);
                break;
            case R.id.btn_ok://去支付
                // Dispatches on zfType; cases 1 and 2 request a server-signed order with type "1"
                // or "TRY", and DoTask uses that same type to choose Alipay or WeChat.
                switch (zfType) {
                    case 1://支付宝
                        new DoTask(ConfirmYEActivity.this, R.string.loading, R.string.load_fail, "1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    case 2://微信
                        new DoTask(ConfirmYEActivity.this, R.string.loading, R.string.load_fail, "TRY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    case 3://余额

                        // The balance path needs totalAmount from the intent; without it the
                        // payment stops here.
                        if (totalAmount == null) {
                            UiCommon.INSTANCE.showTip("获取支付金额失败");
                            return;
                        } else {
                            // Compares as doubles, e.g. an amount of 30.00 against a balance of
                            // 25.5 is refused, while 25.50 against 25.5 goes on to the
                            // confirmation dialog.
                            double v = Double.parseDouble(totalAmount);
                            if (v > money) {
                                UiCommon.INSTANCE.showTip("余额过少，不可使用余额支付");
                            } else {
                                // The dialog calls back onYZM, which starts the human check.
                                UiCommon.INSTANCE.showDialogYE(totalAmount, yueDialogListener);
                            }
                        }
                        break;
                }
                break;
            case R.id.ye_img://余额
                // clearImg resets all three icons first, so only the chosen one shows the selected
                // image.
                clearImg(R.drawable.zf_wei);
                ye_img.setImageResource(R.drawable.zf_yi);
                zfType = 3;
                break;
            case R.id.zfb_img://支付宝
                clearImg(R.drawable.zf_wei);
                zfb_img.setImageResource(R.drawable.zf_yi);
                zfType = 1;

                break;
            case R.id.wx_img://微信
                clearImg(R.drawable.zf_wei);
                wx_img.setImageResource(R.drawable.zf_yi);
                zfType = 2;
                break;
        }
    }

    /**
     * Runs when the balance confirmation asks for a code. The check needs the mobile number, so if
     * it has not loaded, this reloads it and the user must press again.
     */
    private YueDialogListener yueDialogListener = new YueDialogListener() {
        @Override
        public void onYZM() {
            if (phone.equals("")) {
                UiCommon.INSTANCE.showTip("获取手机号码失败");
                new DoUserInfoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                customVerity();
            }

        }
    };
    /**
     * Receives the code typed in the second dialog and posts it with the order; the dialog is
     * passed along so that it is closed only on success.
     */
    private YueDialog2Listener yueDialog2Listener = new YueDialog2Listener() {
        @Override
        public void onZF(String mName, Dialog dialog) {
            getConfirmRemainAmountPay(orderCode, mName, dialog);
        }
    };

    /**
     * Sets the same drawable on all three method icons.
     */
    private void clearImg(int s) {
        ye_img.setImageResource(s);
        zfb_img.setImageResource(s);
        wx_img.setImageResource(s);
    }

    /**
     * 支付宝支付
     */
    public void aliPay(final String orderInfo) {
        LogUtils.i("cl", "提交给支付宝的参数: " + orderInfo);
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and its result
        // map reaches the UI thread through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // A result that is not valid JSON only logs the exception; timestamp then
                    // keeps its previous value, which may still be null.
                    try {
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        String result = jsonObject.optString("alipay_trade_app_pay_response");
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject json = new JSONObject(result);
                            timestamp = json.optString("timestamp");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        /*** 支付成功 **/
                        LogUtils.i("cl", "支付宝返回的订单信息payResult: " + payResult);
                        LogUtils.i("cl", "支付宝返回的订单信息resultInfo: " + resultInfo);

                        // The success page gets the Alipay timestamp and the amount from the
                        // intent, not values confirmed by the server.
                        getBrodcast(timestamp, totalAmount);

                    } else {
                        /*** 支付失败*/
                        LogUtils.i("cl", "支付失败: " + resultStatus);
                    }
                    break;
                }
            }
        }

    };

    /**
     * Builds a WeChat pay request from the server's order fields and sends it to the WeChat app.
     * The screen closes and PAYOK is sent as soon as the request is sent, not when the payment
     * succeeds.
     */
    private void weChatPay(PayOrderBean.DataBean dataBean) {
        if (dataBean == null) {
            UiCommon.INSTANCE.showTip("服务器异常");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(MyApplication.WX_APP_ID);
        if (null == api) {
            UiCommon.INSTANCE.showTip("您还未安装微信客服端~");
            return;
        }
        PayReq request = new PayReq();
        request.appId = MyApplication.WX_APP_ID;
        request.partnerId = dataBean.getPartnerId();
        request.prepayId = dataBean.getPrepayId();
        request.nonceStr = dataBean.getNonceStr();
        request.timeStamp = dataBean.getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = dataBean.getPaySignature();
        request.extData = totalAmount; // 微信原样带回, WXPayEntryActivity 支付成功后去支付完成页

        api.sendReq(request);
        finish();
        sendBroadcast(new Intent(PAYOK));
    }

    /**
     * 余额支付
     */
    public void getConfirmRemainAmountPay(String orderCode, String verifyCode, final Dialog dialog) {
        // Posts the order code and the typed code. On success it closes the code dialog and goes
        // to the success page with the server's pay time and price; failures are left to
        // DialogCallback, so the dialog stays open.
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("verifyCode", verifyCode);
        HttpUtil.Post(Adress.ConfirmRemainAmountPay, params, new DialogCallback<LzyResponse<PayOkBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<PayOkBean>> response) {
                PayOkBean payOkBean = response.body().data;
                dialog.dismiss();
                UiCommon.INSTANCE.showTip("支付成功");

                getBrodcast(payOkBean.getPayTime(), payOkBean.getPrice());
            }
        });
    }

    /**
     * Shared success exit: opens the order-complete screen with payTime and totalAmount, closes
     * this screen and sends PAYOK. For example, the balance path passes the server's pay time and
     * price here.
     */
    private void getBrodcast(String timestamp, String content) {
        Bundle mBundle = new Bundle();
        //给bundle设置值
        mBundle.putString("payTime", timestamp);
        mBundle.putString("totalAmount", content);
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CONFIRM_ORDER_ACTIVITY2, mBundle);

        finish();
        sendBroadcast(new Intent(PAYOK));
    }

    /*****************************************************余额支付************************************************/

    /**
     * 获取用户手机号
     */
    private class DoUserInfoTask extends LoadingDialog<String, ResultModel> {

        public DoUserInfoTask(Activity activity, int title, int message) {
            super(activity, title, message, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Loads the logged-in user by id off the UI thread, so MyApplication.loginInfo must
            // already hold a login.
            return GetApi.GetUserById(MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // errcode 1 counts as success; any other value shows a generic error and leaves phone
            // unchanged.
            if (result.getErrcode() == 1) {
                UserInfoBean userInfoBean = (UserInfoBean) result.getData();
                phone = userInfoBean.getMobile();
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Requests a pay order for one channel. type is the channel code sent to the server and also
     * picks the SDK on return: "1" goes to aliPay, anything else to weChatPay.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        String type;

        public DoTask(Activity activity, int title, int message, String type) {
            super(activity, title, message, false);
            this.type = type;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getPayOrder(type, orderMode, orderCode);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                PayOrderBean payOrderBean = (PayOrderBean) result.getData();
                // A false status shows the server's message; a true status with null data ends
                // without any feedback.
                if (payOrderBean.isStatus()) {
                    PayOrderBean.DataBean data = payOrderBean.getData();
                    if (data != null) {
                        // For Alipay the signature field is the full order string passed to payV2.
                        paySignature = data.getPaySignature();
                        if (type.equals("1")) {
                            aliPay(paySignature);
                        } else {
                            weChatPay(data);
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

    /*************************************极验***************************************************/
    private GT3GeetestUtils gt3GeetestUtils;
    private static String TAG = "ConfirmYEActivity";
    private GT3ConfigBean gt3ConfigBean;

    /**
     * Configures and starts a custom Geetest flow. The SDK calls onButtonClick, getJiYanCode1
     * supplies the API1 data, the user solves the challenge, onDialogResult sends the answer to
     * getJiYanCode2, and onSuccess opens the second balance dialog.
     */
    private void customVerity() {

        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置语言，如果为null则使用系统默认语言
        gt3ConfigBean.setLang(null);
        //设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview加载超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);

        //设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * api1结果回调
             * @param result
             */
            @Override
            public void onApi1Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String s) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + s);
            }

            @Override
            public void onDialogResult(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                // The result is the user's answer as JSON; getJiYanCode2 reads validate, challenge
                // and seccode from it.
                getJiYanCode2(result);
            }

            @Override
            public void onApi2Result(String s) {
                Log.e(TAG, "GT3BaseListener-->onApi2Result-->" + s);
            }

            @Override
            public void onStatistics(String s) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + s);

            }

            @Override
            public void onClosed(int i) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + i);

            }

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + s);
                // Opens the second balance dialog, whose onZF completes the payment with the typed
                // code.
                UiCommon.INSTANCE.showDialogYE2(yueDialog2Listener);
            }


            /**
             * 验证失败回调
             * @param errorBean   版本号，错误码，错误描述
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                // Failure is only logged; no balance dialog is opened.
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // Starts the first server call; the flow waits until getGeetest is invoked with
                // that data.
                getJiYanCode1();

            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        //开启验证
        gt3GeetestUtils.startCustomFlow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Geetest helper created in initData.
        gt3GeetestUtils.destory();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the Geetest dialog redo its layout after rotation or another configuration change.
        gt3GeetestUtils.changeDialogLayout();
    }

    private void getJiYanCode1() {

        // Fetches the server's API1 data and stores the bean, which getJiYanCode2 later reads for
        // the user id and server status.
        HttpUtil.Get(Adress.getJiYanCode, null, new DialogCallback<LzyResponse<JiYanCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCodeBean>> response) {
                jiYanCodeBean = response.body().data;
                JSONObject res_json = null;

                try {
                    // The response string is itself JSON; if parsing fails, res_json stays null
                    // and is still passed to the config.
                    res_json = new JSONObject(jiYanCodeBean.getGetResponseStr());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "RequestAPI1-->onPostExecute: " + res_json);
                //设置api1 json数据
                gt3ConfigBean.setApi1Json(res_json);
                //继续执行验证
                gt3GeetestUtils.getGeetest();

            }
        });
    }

    /**
     * Set by getJiYanCode1 and read by getJiYanCode2, so that first call must have succeeded
     * before the answer is checked.
     */
    private JiYanCodeBean jiYanCodeBean;

    private void getJiYanCode2(String s) {
        // Parses the SDK's answer JSON with Gson into validate, challenge and seccode.
        JiYanCode2Bean object = getObject(s);

        Map<String, String> params = new HashMap<>();
        params.put("Mobile", phone);
        // Each value is prefixed with "" so numbers and nulls become strings, e.g. a null validate
        // is sent as "null".
        params.put("UserId", "" + jiYanCodeBean.getUserId());
        params.put("gtServerStatus", "" + jiYanCodeBean.getGtServerStatus());
        params.put("validate", "" + object.getValidate());
        params.put("challenge", "" + object.getChallenge());
        params.put("seccode", "" + object.getSeccode());
        params.put("module", "pay");

        HttpUtil.Post(Adress.getJiYanCheck, params, new DialogCallback<LzyResponse<JiYanCode3Bean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<JiYanCode3Bean>> response) {
                JiYanCode3Bean data = response.body().data;
                Log.i(TAG, "RequestAPI2-->onPostExecute: " + data.toString());

                // Shows the passed state in the SDK dialog.
                gt3GeetestUtils.showSuccessDialog();

            }

            @Override
            public void onError(Response<LzyResponse<JiYanCode3Bean>> response) {
                super.onError(response);
                // A server rejection or network failure runs the base error handling first, then
                // shows the SDK's failed state.
                gt3GeetestUtils.showFailedDialog();
            }
        });

    }

    /**
     * Uses a new Gson instance on each call; malformed JSON makes Gson throw instead of returning
     * null.
     */
    public static JiYanCode2Bean getObject(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, JiYanCode2Bean.class);
    }


    /**
     * Loads the cash account. A missing account sets money to 0 and shows "可用：0.0", which blocks
     * balance payment for any positive amount; remainAmount 25.5 shows "可用：25.5".
     */
    public void getMoney() {

        HttpUtil.Get(Adress.GetAppCashAccount, null, new DialogCallback<LzyResponse<MoneyBeam>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<MoneyBeam>> response) {
                MoneyBeam data = response.body().data;
                MoneyBeam.AppUserAccountBean appUserAccount = data.getAppUserAccount();
                if (appUserAccount == null) {
                    money = 0;
                    money_tv.setText("可用：" + money);
                } else {
                    money = appUserAccount.getRemainAmount();
                    money_tv.setText("可用：" + money);
                }
            }
        });
    }


}
