package com.seltera.sunmesing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.activity.commodity.ConfirmOrderActivity2;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.UiCommon;

/**
 * 微信支付的回调页面: 微信支付结束后带着 PayResp 打开本页面 (IWXAPI.handleIntent 解析)。
 * 支付成功: 订单的支付 (extData 带着金额) 去支付完成页, 并发支付成功广播; 失败或取消: 订单仍未支付。
 * 订单是否已付以服务器收到的微信支付通知为准。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID, false);
        // Without a WeChat answer in the intent there is nothing to report, so the page closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of other types get no tip and reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                UiCommon.INSTANCE.showTip("支付成功");
                // extData is whatever the payment request attached. When it is empty, no
                // completion page opens, but the PAYOK broadcast still goes out.
                String totalAmount = ((PayResp) resp).extData;
                if (!TextUtils.isEmpty(totalAmount)) {
                    Intent intent = new Intent(this, ConfirmOrderActivity2.class);
                    // The pay time is the device's clock when the answer arrives, not the time the
                    // server records.
                    intent.putExtra("payTime", DayUtils.getNowTime());
                    intent.putExtra("totalAmount", totalAmount);
                    startActivity(intent);
                }
                sendBroadcast(new Intent(ConfirmYEActivity.PAYOK));
            } else {
                UiCommon.INSTANCE.showTip(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : "支付失败");
            }
        }
        // The page closes after every answer, paid or not.
        finish();
    }
}
