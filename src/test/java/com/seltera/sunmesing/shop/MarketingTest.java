package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shop.CardReceiptActivity;
import com.seltera.sunmesing.activity.shop.CustomerServiceActivity;
import com.seltera.sunmesing.activity.shop.CustomerServiceDetailsActivity;
import com.seltera.sunmesing.activity.shop.GoodsOrderDetailsActivity;
import com.seltera.sunmesing.activity.shop.GoodsOrderListActivity;
import com.seltera.sunmesing.activity.shop.MarketingManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** My shop's marketing (MarketingManagementActivity: goods, 进货, orders with deposits, after-sales). */
public class MarketingTest extends AppTest {

    private MarketingManagementActivity marketing() throws Exception {
        login("13800000001", "123456");
        MarketingManagementActivity m = Robolectric.buildActivity(MarketingManagementActivity.class).setup().get();
        waitFor(() -> texts(m).contains("库存:20") && texts(m).contains("库存:8"));
        return m;
    }

    /** A buyer's refund asked on my shop's order: agreed from the after-sales page, the money goes back to the buyer. */
    @Test
    public void agreeingARefundReturnsTheMoney() throws Exception {
        MarketingManagementActivity m = marketing();
        double before = server.store().account("1002").remainAmount;
        m.findViewById(R.id.tv_refund).performClick();
        CustomerServiceActivity afterSales = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(afterSales).contains("李小花购买的光子嫩肤") && texts(afterSales).contains("审核中"));
        visibleList(afterSales.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.tv_cancel).performClick();

        Intent toDetail = shadowOf(afterSales).getNextStartedActivity();
        CustomerServiceDetailsActivity detail = Robolectric.buildActivity(CustomerServiceDetailsActivity.class, toDetail).setup().get();
        waitFor(() -> texts(detail).contains("个人原因：时间安排不开"));
        assertTrue(texts(detail), texts(detail).contains("李小花") && texts(detail).contains("审核中"));
        detail.findViewById(R.id.tv_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "您同意了退款申请".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(before + 300, server.store().account("1002").remainAmount, 0.001);
        assertEquals(6, server.store().subOrders().get("S20190802105").status);
    }

    /** An unpaid order of my shop: its deposit can be changed and the order then asks that much. */
    @Test
    public void changingAnUnpaidOrdersDeposit() throws Exception {
        MarketingManagementActivity m = marketing();
        m.findViewById(R.id.tv_admin).performClick();
        GoodsOrderListActivity orders = Robolectric.buildActivity(GoodsOrderListActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        // "待付款" is also the first tab's title: wait until both tabs' lists are in, so row 0 is the first tab's
        waitFor(() -> texts(orders).contains("李小花的订单") && texts(orders).contains("待付款")
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        visibleList(orders.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.tv_cancel).performClick();

        GoodsOrderDetailsActivity detail = Robolectric.buildActivity(GoodsOrderDetailsActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(detail).contains("水光针补水护理") && texts(detail).contains("¥500.0"));
        detail.findViewById(R.id.tv_login2).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_code)).setText("300");
        price.findViewById(R.id.tv_register).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("300", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(300, server.store().subOrders().get("S20190810104").deposit, 0.001);
    }

    /** 进货 lists the projects a member's shop can take in. */
    @Test
    public void purchaseListsTheOffers() throws Exception {
        MarketingManagementActivity m = marketing();
        m.findViewById(R.id.tv_purchase).performClick();
        CardReceiptActivity offers = Robolectric.buildActivity(CardReceiptActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(offers).contains("水光针补水护理") && texts(offers).contains("光子嫩肤"));
        assertTrue(texts(offers), texts(offers).contains("进货"));
    }

    private static RecyclerView visibleList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = visibleList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
