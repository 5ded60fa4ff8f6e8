package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.MoneyActivity;
import com.seltera.sunmesing.activity.me.RechargeActivity;
import com.seltera.sunmesing.activity.me.RechargeOfBalanceActivity;
import com.seltera.sunmesing.activity.me.RechargeRecordActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.WalletHandlers;

/** Topping up the balance through Alipay, and the top-up records. */
public class TopUpTest extends WalletTestBase {

    private RechargeActivity topUpScreen() {
        MoneyActivity wallet = open(MoneyActivity.class, null);
        waitFor(() -> texts(wallet).contains("620.0"));
        wallet.findViewById(R.id.tv_recharge).performClick();
        return follow(wallet, RechargeActivity.class);
    }

    private List<WalletHandlers.Payment> payments() {
        return new ArrayList<>(server.store().table("payments", WalletHandlers.Payment.class).values());
    }

    @Test
    public void aTopUpIsCreditedOnlyWhenAlipayPays() throws Exception {
        login("13800000001", "123456");
        RechargeActivity topUp = topUpScreen();
        assertTrue(texts(topUp).contains("¥  620.0"));
        ((EditText) topUp.findViewById(R.id.et_money)).setText("100");
        assertTrue(texts(topUp).contains("需支付：\n100"));
        topUp.findViewById(R.id.tv_ok).performClick();
        RechargeOfBalanceActivity pay = follow(topUp, RechargeOfBalanceActivity.class);
        assertTrue(texts(pay).contains("100"));

        // The cashier is left without paying: nothing is credited.
        int before = payments().size();
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> payments().size() == before + 1);
        settle();
        assertFalse(pay.isFinishing());
        assertEquals(500.0, server.store().account("1001").remainAmount, 0.001);

        // Paid: Alipay answers the app, then notifies the backend.
        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        pay.findViewById(R.id.btn_ok).performClick();
        waitForToast("支付成功");
        WalletHandlers.Payment paid = payments().get(payments().size() - 1);
        assertEquals("success", alipayNotifies(paid.outTradeNo, "100.00"));
        assertEquals(600.0, server.store().account("1001").remainAmount, 0.001);

        MoneyActivity wallet = open(MoneyActivity.class, null);
        waitFor(() -> texts(wallet).contains("720.0"));
        topUp.findViewById(R.id.txt_right).performClick();
        RechargeRecordActivity records = follow(topUp, RechargeRecordActivity.class);
        waitFor(() -> texts(records).contains("充值成功"));
        String shown = texts(records);
        assertTrue(shown, shown.contains("+  ¥100.0") && shown.contains("支付宝"));
    }

    @Test
    public void aTopUpNeedsAnAmount() throws Exception {
        login("13800000001", "123456");
        RechargeActivity topUp = topUpScreen();
        topUp.findViewById(R.id.tv_ok).performClick();
        RechargeOfBalanceActivity pay = follow(topUp, RechargeOfBalanceActivity.class);
        pay.findViewById(R.id.btn_ok).performClick();
        waitForToast("请输入正确的充值金额");
        assertTrue(payments().stream().noneMatch(p -> !p.paid));
    }

    @Test
    public void weChatPayFindsNoAppAndNothingIsCredited() throws Exception {
        login("13800000001", "123456");
        RechargeActivity topUp = topUpScreen();
        ((EditText) topUp.findViewById(R.id.et_money)).setText("50");
        topUp.findViewById(R.id.tv_ok).performClick();
        RechargeOfBalanceActivity pay = follow(topUp, RechargeOfBalanceActivity.class);
        pay.findViewById(R.id.wx_img).performClick();
        idle();
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(pay::isFinishing);
        WalletHandlers.Payment asked = payments().get(payments().size() - 1);
        assertEquals("TRY", asked.payType);
        assertFalse(asked.paid);
        assertEquals(500.0, server.store().account("1001").remainAmount, 0.001);
    }
}
