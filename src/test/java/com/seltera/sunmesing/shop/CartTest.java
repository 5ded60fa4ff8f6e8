package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.OrderActivity;
import com.seltera.sunmesing.activity.commodity.ShopCarActivity;
import com.seltera.sunmesing.activity.commodity.ShopCarDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** Add projects to the cart (ShopCarDialogActivity) and check out (ShopCarActivity → OrderActivity). */
public class CartTest extends AppTest {

    /** Adds a project in the unit picker as the project page opens it (key 1: add to cart). */
    private void addToCart(int projectId, int count) throws Exception {
        Bundle b = new Bundle();
        b.putParcelable("data", ShopTestData.project(projectId));
        b.putInt("type", 1);
        b.putInt("key", 1);
        b.putString("activityId", "0");
        Intent i = new Intent(MyApplication.getInstance(), ShopCarDialogActivity.class).putExtras(b);
        ShopCarDialogActivity dialog = Robolectric.buildActivity(ShopCarDialogActivity.class, i).setup().get();
        for (int n = 1; n < count; n++) {
            dialog.findViewById(R.id.btn_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        dialog.findViewById(R.id.btn_buy).performClick();
        waitFor(dialog::isFinishing);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }

    /** Two lines in the cart, all chosen: the total is Σ count × down payment, and checkout makes one unpaid order of it. */
    @Test
    public void twoItemsGiveTheTotalAndBecomeOneUnpaidOrder() throws Exception {
        login("13800000001", "123456");
        addToCart(9101, 2);   // 单次, down payment 500
        addToCart(9102, 1);   // down payment 300

        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitFor(() -> texts(cart).contains("水光针补水护理") && texts(cart).contains("光子嫩肤"));
        cart.findViewById(R.id.iv_select).performClick();
        assertEquals("1300.00", ((TextView) cart.findViewById(R.id.tv_total_money)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.tv_checkout).performClick();

        Intent toOrder = shadowOf(cart).getNextStartedActivity();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, toOrder).setup().get();
        waitFor(() -> texts(order).contains("光子嫩肤\n单次\n预付款： ￥300"));
        assertEquals("1300", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("1300", toPay.getStringExtra("totalAmount"));
        String orderCode = toPay.getStringExtra("orderCode");

        List<Store.SubOrder> lines = new ArrayList<>();
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (orderCode.equals(o.orderCode)) lines.add(o);
        }
        assertEquals(2, lines.size());
        double total = 0;
        for (Store.SubOrder o : lines) {
            assertEquals(0, o.status);
            total += o.goodsCount * o.deposit;
        }
        assertEquals(1300, total, 0.001);
        assertTrue(server.store().table("shopCart", backend.ShopHandlers.CartItem.class).isEmpty());
    }

    /** Points that cover the project's price: the clinic line shows nothing left to pay, not a negative amount. */
    @Test
    public void pointsCoveringThePriceLeaveNothingToPayAtTheClinic() throws Exception {
        login("13800000001", "123456");
        server.store().addPoints("1001", 7, 5000, "");
        addToCart(9102, 1);   // price 1800, down payment 300

        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitFor(() -> texts(cart).contains("光子嫩肤"));
        cart.findViewById(R.id.iv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.tv_checkout).performClick();

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(order).contains("积分抵扣后"));
        assertTrue(texts(order), texts(order).contains("积分抵扣后，到院仅需支付￥0\n"));
    }
}
