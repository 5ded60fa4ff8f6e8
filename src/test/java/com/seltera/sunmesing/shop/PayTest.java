package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.WeChat;
import com.seltera.sunmesing.activity.commodity.ConfirmOrderActivity2;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.ShopHandlers;
import backend.Store;

/** Pay an order (ConfirmYEActivity) with the balance, Alipay or WeChat Pay → ConfirmOrderActivity2. */
public class PayTest extends AppTest {

    private String orderCode;

    /** The pay page as the order screens open it, for an unpaid order of 9101 单次 (500). */
    private ConfirmYEActivity payPage(double balance) throws Exception {
        login("13800000001", "123456");
        server.store().account("1001").remainAmount = balance;
        orderCode = ShopTestData.placeOrder(9101, 91011, 1);
        Bundle b = new Bundle();
        b.putString("orderCode", orderCode);
        b.putString("orderMode", "1");
        b.putString("totalAmount", "500");
        b.putString("subOrderCode", orderCode);
        b.putString("cancelMode", "1");
        Intent i = new Intent(MyApplication.getInstance(), ConfirmYEActivity.class).putExtras(b);
        ConfirmYEActivity page = Robolectric.buildActivity(ConfirmYEActivity.class, i).setup().get();
        // the balance and the user's mobile (the SMS code goes to it) come in separate answers
        waitFor(() -> texts(page).contains("可用：" + balance) && !"".equals(ReflectionHelpers.getField(page, "phone")));
        return page;
    }

    private Store.SubOrder order() {
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (orderCode.equals(o.orderCode)) return o;
        }
        throw new AssertionError("no order " + orderCode);
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Balance chosen, the SMS code (sent after the captcha) typed: the order is paid and the balance lowered by it. */
    @Test
    public void balanceThatCoversTheOrderPaysIt() throws Exception {
        ConfirmYEActivity page = payPage(800);
        payWithBalance(page);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent done = shadowOf(page).getNextStartedActivity();
        ConfirmOrderActivity2 paid = Robolectric.buildActivity(ConfirmOrderActivity2.class, done).setup().get();
        assertTrue(texts(paid), texts(paid).contains("支付完成") && texts(paid).contains("￥500"));

        assertEquals(1, order().status);
        assertEquals(300, server.store().account("1001").remainAmount, 0.001);
    }

    /** The balance chosen, the confirm dialog's code button, the captcha, then the SMS code typed on the pad. */
    private void payWithBalance(ConfirmYEActivity page) {
        tap(page.findViewById(R.id.ye_img));
        tap(page.findViewById(R.id.btn_ok));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("¥500", ((TextView) confirm.findViewById(R.id.money_tv)).getText().toString());
        tap(confirm.findViewById(R.id.yzm_tv));

        waitFor(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view) != null
                && server.store().smsCode("13800000001") != null);
        Dialog code = ShadowDialog.getLatestDialog();
        for (char digit : server.store().smsCode("13800000001").toCharArray()) {
            tap(key(code.findViewById(R.id.pwd_view), String.valueOf(digit)));
        }
    }

    /** The balance spent elsewhere after the page showed it: the server refuses, the order stays unpaid. */
    @Test
    public void balanceThatNoLongerCoversIsRefusedByTheServer() throws Exception {
        ConfirmYEActivity page = payPage(800);
        server.store().account("1001").remainAmount = 100;
        payWithBalance(page);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertEquals(0, order().status);
        assertEquals(100, server.store().account("1001").remainAmount, 0.001);
    }

    /** A balance smaller than the order: the page refuses and nothing is paid. */
    @Test
    public void balanceTooSmallIsRefused() throws Exception {
        ConfirmYEActivity page = payPage(100);
        tap(page.findViewById(R.id.ye_img));
        tap(page.findViewById(R.id.btn_ok));
        assertEquals("余额过少，不可使用余额支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order().status);
        assertEquals(100, server.store().account("1001").remainAmount, 0.001);
    }

    /** Alipay answers unpaid (the order stays unpaid); a payment made shows the success page, and Alipay's notice marks it paid. */
    @Test
    public void alipayPaysOnlyWhenAlipaySaysSo() throws Exception {
        ConfirmYEActivity page = payPage(0);
        tap(page.findViewById(R.id.btn_ok));
        for (int n = 0; n < 20; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertEquals(0, order().status);

        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"timestamp\":\"2019-08-20 10:00:00\"}}");
        tap(page.findViewById(R.id.btn_ok));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity2.class.getName(), done.getComponent().getClassName());
        assertEquals("500", done.getStringExtra("totalAmount"));
        assertEquals("2019-08-20 10:00:00", done.getStringExtra("payTime"));

        // Alipay's servers then report the payment to the order's notify_url.
        ShopHandlers.Payment sent = null;
        for (ShopHandlers.Payment p : server.store().table("shopPayments", ShopHandlers.Payment.class).values()) sent = p;
        assertEquals("success", ShopTestData.get("http://api.beautymall.example/api/Pay/OrderAlipayNotify?out_trade_no="
                + sent.outTradeNo + "&trade_status=TRADE_SUCCESS&total_amount=500"));
        assertEquals(1, order().status);
    }

    /** WeChat Pay chosen: the page sends the payment to WeChat and closes; WeChat then answers with this PayResp. */
    private WXPayEntryActivity payWithWeChat(int errCode) throws Exception {
        ConfirmYEActivity page = payPage(0);
        tap(page.findViewById(R.id.wx_img));
        tap(page.findViewById(R.id.btn_ok));
        waitFor(page::isFinishing);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx" + payment().id;
        resp.extData = "500";   // handed back as the pay page sent it
        return Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.answer(resp, WXPayEntryActivity.class)).setup().get();
    }

    private ShopHandlers.Payment payment() {
        ShopHandlers.Payment sent = null;
        for (ShopHandlers.Payment p : server.store().table("shopPayments", ShopHandlers.Payment.class).values()) sent = p;
        return sent;
    }

    /** WeChat answers "cancelled": a tip, no success page, the order stays unpaid. */
    @Test
    public void weChatPayCancelledLeavesTheOrderUnpaid() throws Exception {
        WXPayEntryActivity callback = payWithWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(callback.isFinishing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(callback).getNextStartedActivity());
        assertEquals(0, order().status);
    }

    /** WeChat answers "paid": the success page; WeChat Pay's notice to the backend marks the order paid. */
    @Test
    public void weChatPayPaidShowsSuccessAndTheNoticePaysTheOrder() throws Exception {
        WXPayEntryActivity callback = payWithWeChat(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ConfirmOrderActivity2 done = Robolectric.buildActivity(ConfirmOrderActivity2.class,
                shadowOf(callback).getNextStartedActivity()).setup().get();
        assertTrue(texts(done), texts(done).contains("支付完成") && texts(done).contains("￥500"));
        assertEquals(0, order().status);

        assertTrue(WeChat.notifyPaid("http://api.beautymall.example/api/Pay/OrderWxPayNotify", payment().outTradeNo, 50000)
                .contains("SUCCESS"));
        assertEquals(1, order().status);
        assertEquals(2, order().payType);
    }

    /** The password pad's key with this text. */
    private static View key(View pad, String text) {
        if (pad instanceof TextView && text.equals(((TextView) pad).getText().toString())) return pad;
        if (pad instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pad).getChildCount(); i++) {
                View found = key(((ViewGroup) pad).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
