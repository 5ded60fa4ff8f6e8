/*
 * Collects a payment amount and mode from the launching Intent, lets the user pick one of two
 * payment channels, asks the server for a signed order and hands it to the Alipay or WeChat SDK.
 * The "type" extra chooses between a self-recharge request (type "1") and a pay-on-behalf request
 * keyed by anotherPayId, and both end in the same success handling. zfType holds the channel
 * chosen by the two image taps and is read when the confirm button is pressed. Alipay runs on a
 * worker thread and its result returns through mHandler, which shows a tip, finishes the screen
 * and sends the PAYOK broadcast.
 */
package com.seltera.sunmesing.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.PayOrderBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.PayResult;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeOfBalanceActivity extends BaseActivity {

    /**
     * Action string of the Intent broadcast by both getBrodcast and weChatPay; it is a public
     * non-final static, so senders use whatever value it holds at send time.
     */
    public static String PAYOK = "yue_pay_ok";
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.zfb_img)
    ImageView zfb_img;
    @Bind(R.id.wx_img)
    ImageView wx_img;
    @Bind(R.id.tv_ys)
    FitHeightTextView tv_ys;
    //1-支付宝 2-微信
    private int zfType = 1;
    /**
     * Defaults used when an extra is absent: money stays empty and is still sent as totalAmount
     * and deposit, and type "1" means self-recharge while any other value routes to getDaiFu.
     */
    private String money = "";
    private String type = "1";
    private String anotherPayId = "";


    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("确认支付");
        tv_ys.setText(Html.fromHtml("温馨提示：完成支付即代表您已阅读并同意了" + "<font color='#86DBED'>" + "塑美隐私政策" + "</font>"));
        // containsKey only checks that a key is present, so a key stored with a null value still
        // replaces the default with null.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                money = bundle.getString("money");
                tvPayMoney.setText(money);
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }
            if (bundle.containsKey("anotherPayId")) {
                anotherPayId = bundle.getString("anotherPayId");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.btn_ok, R.id.wx_img, R.id.zfb_img,R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ok:
                // Maps the selected channel to the server payType: zfType 1 gives "1", zfType 2
                // gives "TRY", and any other value sends no request at all.
                switch (zfType) {
                    case 1:
                        if (type.equals("1")) {
                            getUserRecharge("1");
                        } else {
                            getDaiFu("1");
                        }
                        break;
                    case 2:
                        if (type.equals("1")) {
                            getUserRecharge("TRY");
                        } else {
                            getDaiFu("TRY");
                        }
                        break;
                }
                break;
            case R.id.wx_img:
                // Both icons are first reset to the unselected drawable and then the tapped one is
                // marked, so exactly one channel shows as chosen.
                clearImg(R.drawable.zf_wei);
                wx_img.setImageResource(R.drawable.zf_yi);
                zfType = 2;
                break;
            case R.id.zfb_img:
                clearImg(R.drawable.zf_wei);
                zfb_img.setImageResource(R.drawable.zf_yi);
                zfType = 1;
                break;
            case R.id.tv_ys:
                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", "http://activity.app-host.example/Privacyprotocol.htm"+"RejectAnotherPayl");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5_ACTIVITY, bundle);
                break;
        }
    }

    /**
     * Needs MyApplication.loginInfo to be populated, since the user id is read from it. The same
     * amount is sent as both totalAmount and deposit. On success the captured payType decides the
     * SDK: "1" passes only the signature string to aliPay, anything else passes the whole order
     * bean to weChatPay.
     */
    public void getUserRecharge(String payType) {
        Map par = new HashMap<>();
        par.put("userId", MyApplication.loginInfo.getData().getId());
        par.put("source", "安卓");
        par.put("payType", payType);//1.支付宝，TRY 微信
        par.put("totalAmount", money);
        par.put("deposit", money);
        HttpUtil.Post(Adress.getUserRecharge, par, new DialogCallback<LzyResponse<PayOrderBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<PayOrderBean.DataBean>> response) {
                PayOrderBean.DataBean payOrderBean = response.body().data;
                // The signature is kept in the paySignature field as well as being passed directly
                // to aliPay.
                paySignature = payOrderBean.getPaySignature();
                if (payType.equals("1")) {
                    aliPay(paySignature);
                } else {
                    weChatPay(payOrderBean);
                }
            }
        });
    }

    /**
     * Same success path as getUserRecharge, but the order is identified by anotherPayId instead of
     * the user and amount, and openId is always sent empty.
     */
    private void getDaiFu(String payType) {
        Map<String, String> par = new HashMap<>();
        par.put("anotherPayId", anotherPayId);
        par.put("payMode", payType);//1.支付宝，TRY 微信
        par.put("openId", "");
        HttpUtil.Post(Adress.getDaiFu, par, new DialogCallback<LzyResponse<PayOrderBean.DataBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<PayOrderBean.DataBean>> response) {
                PayOrderBean.DataBean payOrderBean = response.body().data;
                paySignature = payOrderBean.getPaySignature();
                if (payType.equals("1")) {
                    aliPay(paySignature);
                } else {
                    weChatPay(payOrderBean);
                }
            }
        });
    }


    private void clearImg(int resId) {
        zfb_img.setImageResource(resId);
        wx_img.setImageResource(resId);
    }

    private String paySignature;
    private String timestamp;
    /**
     * Tag for the Message that carries the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned in aliPay's worker thread,
                    // wrapped by PayResult.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    try {
                        // Pulls timestamp out of the nested alipay_trade_app_pay_response object;
                        // a malformed result string only prints a stack trace, and the status
                        // check below still runs.
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        String rs = jsonObject.optString("alipay_trade_app_pay_response");
                        if (!TextUtils.isEmpty(rs)) {
                            JSONObject json_rs = new JSONObject(rs);
                            timestamp = json_rs.optString("timestamp");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.i("cl", "支付宝返回的订单信息payResult: " + payResult);
                        LogUtils.i("cl", "支付宝返回的订单信息resultInfo: " + resultInfo);
                        // Only a 9000 status leads to the success tip, finish and broadcast; any
                        // other status is just logged and the screen stays open.
                        getBrodcast();

                    } else {
                        LogUtils.i("cl", "支付失败: " + resultStatus);
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread, and the result is
     * posted to mHandler instead of touching the UI from that thread; true asks the SDK to show
     * its loading indicator.
     */
    public void aliPay(final String paySignature) {
        LogUtils.i("cl", "提交给支付宝的参数: " + paySignature);
        //跳转到支付宝
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                Map<String, String> resultMap = payTask.payV2(paySignature, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = resultMap;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void weChatPay(PayOrderBean.DataBean payOrderBean) {
        if (payOrderBean == null) {
            UiCommon.INSTANCE.showTip("服务器异常");
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
        wxapi.registerApp(MyApplication.WX_APP_ID);
        if (null == wxapi) {
            UiCommon.INSTANCE.showTip("您还未安装微信客服端~");
            return;
        }
        // Every field but the fixed packageValue comes from the server's order bean, and sign
        // reuses the same paySignature that the Alipay path uses.
        PayReq req = new PayReq();
        req.appId = MyApplication.WX_APP_ID;
        req.partnerId = payOrderBean.getPartnerId();
        req.prepayId = payOrderBean.getPrepayId();
        req.nonceStr = payOrderBean.getNonceStr();
        req.timeStamp = payOrderBean.getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = payOrderBean.getPaySignature();
        wxapi.sendReq(req);
        // Finishes and broadcasts right after sendReq, without waiting for any result from WeChat.
        finish();
        sendBroadcast(new Intent(PAYOK));
    }

    /**
     * 提示支付成功，关闭页面并发送支付成功广播
     */
    private void getBrodcast() {
        UiCommon.INSTANCE.showTip("支付成功");
        finish();
        sendBroadcast(new Intent(PAYOK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_of_balance;
    }
}
