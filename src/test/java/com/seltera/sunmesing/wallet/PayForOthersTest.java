package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.DaiFuListActivity;
import com.seltera.sunmesing.activity.me.DaiFuOrderActivity;
import com.seltera.sunmesing.activity.me.RechargeOfBalanceActivity;

import org.junit.Test;

import backend.Store;
import backend.WalletHandlers;

/** An order someone asked me to pay: paying it or refusing. */
public class PayForOthersTest extends WalletTestBase {

    private static final String ASKED = "SO201905210001";

    /** From the pay-for-others list to the asked order. */
    private DaiFuOrderActivity askedOrder() {
        DaiFuListActivity list = open(DaiFuListActivity.class, null);
        waitFor(() -> texts(list).contains("小气泡深层清洁"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(textsOf(row(rows, 0)).contains("李小花（代付中）"));
        row(rows, 0).findViewById(R.id.ll_layout).performClick();
        return follow(list, DaiFuOrderActivity.class);
    }

    @Test
    public void refusingAnAskedOrderLeavesItUnpaidAndMarksItRefused() throws Exception {
        login("13800000001", "123456");
        DaiFuOrderActivity order = askedOrder();
        String shown = texts(order);
        assertTrue(shown, shown.contains("￥200.00") && shown.contains("李小花") && shown.contains("13800000002")
                && shown.contains("拒绝代付") && shown.contains("同意代付"));
        order.findViewById(R.id.tv_refuse).performClick();
        waitForToast("已拒付");
        assertTrue(order.isFinishing());
        Store.SubOrder o = server.store().subOrders().get(ASKED);
        assertEquals(2, o.approveState);
        assertEquals(0, o.status);

        DaiFuListActivity list = open(DaiFuListActivity.class, null);
        waitFor(() -> texts(list).contains("李小花（已拒付）"));
    }

    @Test
    public void payingForAnotherIsDoneOnlyWhenAlipayPays() throws Exception {
        login("13800000001", "123456");
        DaiFuOrderActivity order = askedOrder();
        order.findViewById(R.id.tv_agree).performClick();
        RechargeOfBalanceActivity pay = follow(order, RechargeOfBalanceActivity.class);
        assertTrue(texts(pay).contains("200.00"));

        // The cashier is left without paying.
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> !server.store().table("payments", WalletHandlers.Payment.class).isEmpty());
        settle();
        assertFalse(pay.isFinishing());
        assertEquals(0, server.store().subOrders().get(ASKED).approveState);

        // Paid: Alipay answers the app and notifies the backend.
        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        idle();
        pay.findViewById(R.id.btn_ok).performClick();
        waitForToast("支付成功");
        WalletHandlers.Payment payment = null;
        for (WalletHandlers.Payment p : server.store().table("payments", WalletHandlers.Payment.class).values()) payment = p;
        assertEquals(200.0, payment.amount, 0.001);
        assertEquals("success", alipayNotifies(payment.outTradeNo, "200.00"));
        Store.SubOrder o = server.store().subOrders().get(ASKED);
        assertEquals(1, o.approveState);
        assertEquals(1, o.status);

        DaiFuListActivity list = open(DaiFuListActivity.class, null);
        waitFor(() -> texts(list).contains("李小花（代付成功）"));
    }
}
