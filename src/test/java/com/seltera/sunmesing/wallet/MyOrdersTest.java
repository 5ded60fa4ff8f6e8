package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.QrDialogActivity;
import com.seltera.sunmesing.activity.me.MyOrderActivity;
import com.seltera.sunmesing.activity.me.MyOrderDetailActivity;

import org.junit.Test;

/** My service orders by state, paying, the redemption code, the detail and cancelling. */
public class MyOrdersTest extends WalletTestBase {

    @Test
    public void ordersByStateOpenPayTheCodeAndTheDetail() throws Exception {
        login("13800000001", "123456");
        MyOrderActivity all = open(MyOrderActivity.class, extras("orderStatus", ""));
        waitFor(() -> texts(all).contains("热玛吉全脸紧致"));
        assertTrue(texts(all).contains("全部订单"));
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        assertEquals("my three orders, not another user's", 3, rows.getAdapter().getItemCount());
        assertTrue(textsOf(row(rows, 2)).contains("皮秒祛斑体验卡"));

        MyOrderActivity unpaid = open(MyOrderActivity.class, extras("orderStatus", "0"));
        waitFor(() -> texts(unpaid).contains("热玛吉全脸紧致"));
        assertFalse(texts(unpaid).contains("水光针补水套餐"));
        RecyclerView list = unpaid.findViewById(R.id.recycler_view);
        String row = textsOf(row(list, 0));
        assertTrue(row, row.contains("待付款") && row.contains("￥9800.00-12800.00") && row.contains("共1件,预付款￥1000.00"));

        row(list, 0).findViewById(R.id.tv_determine).performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SO201905200001", pay.getStringExtra("orderCode"));
        assertEquals("what the backend charges: 1 × deposit 1000", "1000.0", pay.getStringExtra("totalAmount"));

        row(list, 0).findViewById(R.id.iv_qr_code).performClick();
        Intent code = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(QrDialogActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("SO201905200001", code.getStringExtra("orderNo"));

        MyOrderActivity paid = open(MyOrderActivity.class, extras("orderStatus", "1"));
        waitFor(() -> texts(paid).contains("水光针补水套餐"));
        row(paid.findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_layout).performClick();
        MyOrderDetailActivity detail = follow(paid, MyOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("SO201905180001"));
        String d = texts(detail);
        assertTrue(d, d.contains("待使用") && d.contains("已预付金额") && d.contains("￥500.00") && d.contains("申请退款"));
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() throws Exception {
        login("13800000001", "123456");
        MyOrderActivity unpaid = open(MyOrderActivity.class, extras("orderStatus", "0"));
        waitFor(() -> texts(unpaid).contains("热玛吉全脸紧致"));
        RecyclerView list = unpaid.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        confirmDialog();
        waitForToast("取消成功");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(5, server.store().subOrders().get("SO201905200001").status);

        MyOrderActivity cancelled = open(MyOrderActivity.class, extras("orderStatus", "7"));
        waitFor(() -> texts(cancelled).contains("热玛吉全脸紧致"));
        assertTrue(texts(cancelled).contains("已取消"));
    }
}
