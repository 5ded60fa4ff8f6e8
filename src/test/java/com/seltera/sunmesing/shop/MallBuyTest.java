package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.OrderActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderActivity;
import com.seltera.sunmesing.activity.shopping.ScShopCarActivity;
import com.seltera.sunmesing.activity.shopping.ScShopCarDialogActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopHandlers;
import backend.Store;

/** Buy mall goods (ShoppingDetailActivity → ScShopCarDialogActivity → ScOrderActivity → pay; or the mall cart ScShopCarActivity → OrderActivity → pay). */
public class MallBuyTest extends AppTest {

    private ScShopCarDialogActivity sizePicker(String button) {
        return sizePicker("2001", "真丝印花连衣裙", button);
    }

    private ScShopCarDialogActivity sizePicker(String id, String name, String button) {
        Bundle b = new Bundle();
        b.putString("id", id);
        Intent i = new Intent(MyApplication.getInstance(), ShoppingDetailActivity.class).putExtras(b);
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, i).setup().get();
        waitFor(() -> texts(goods).contains(name));
        goods.findViewById("buy".equals(button) ? R.id.tv_buy : R.id.tv_car).performClick();
        Intent toPicker = shadowOf(goods).getNextStartedActivity();
        return Robolectric.buildActivity(ScShopCarDialogActivity.class, toPicker).setup().get();
    }

    /** The goods bought with the shop's own 服装金 and the default address: one unpaid order of the price less the points. */
    @Test
    public void buyingUsesTheShopPointsAndMakesAnUnpaidOrder() throws Exception {
        login("13800000001", "123456");
        ScShopCarDialogActivity picker = sizePicker("buy");
        assertTrue(texts(picker), texts(picker).contains("库存10"));
        picker.findViewById(R.id.btn_buy).performClick();

        Intent toOrder = shadowOf(picker).getNextStartedActivity();
        ScOrderActivity order = Robolectric.buildActivity(ScOrderActivity.class, toOrder).setup().get();
        waitFor(() -> texts(order).contains("世纪大道100号")
                && "369.0".equals(((TextView) order.findViewById(R.id.tv_total_money)).getText().toString()));
        assertEquals("30", ((TextView) order.findViewById(R.id.tv_dikou)).getText().toString());
        // 《门店自提须知》 can't be cancelled by back: its own word closes it
        order.findViewById(R.id.tv_xuzhi).performClick();
        Dialog xuzhi = ShadowDialog.getLatestDialog();
        TextView close = xuzhi.findViewById(R.id.tvCancl);
        assertShown(close);
        assertFalse(close.getText().toString().isEmpty());
        close.performClick();
        assertFalse(xuzhi.isShowing());
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("369.0", toPay.getStringExtra("totalAmount"));
        Store.SubOrder made = subOrder(toPay.getStringExtra("orderCode"));
        assertEquals(102, made.type);
        assertEquals(0, made.status);
        assertEquals("S", made.goodsUnitName);
        ShopHandlers.MallGoods dress = server.store().table("shopGoods", ShopHandlers.MallGoods.class).get("2001");
        assertEquals(9, dress.goodsUnitList.get(0).pageQuantity);
    }

    /** Two units bought with the shop's own 服装金: the points come off the price of both once, as the order asks. */
    @Test
    public void buyingTwoTakesThePointsOffTheirTotal() throws Exception {
        login("13800000001", "123456");
        ScShopCarDialogActivity picker = sizePicker("buy");
        picker.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.btn_buy).performClick();

        ScOrderActivity order = Robolectric.buildActivity(ScOrderActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(order).contains("世纪大道100号") && "30".equals(((TextView) order.findViewById(R.id.tv_dikou)).getText().toString()));
        assertEquals("768.0", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("768.0", shadowOf(order).getNextStartedActivity().getStringExtra("totalAmount"));
    }

    /** Goods that have no sizes left still open the size picker, with nothing to pick. */
    @Test
    public void goodsWithoutSizesOpenTheSizePicker() throws Exception {
        login("13800000001", "123456");
        server.store().table("shopGoods", ShopHandlers.MallGoods.class).get("2001").goodsUnitList.clear();
        ScShopCarDialogActivity picker = sizePicker("buy");
        assertFalse(picker.isFinishing());
        assertFalse(texts(picker), texts(picker).contains("库存"));
    }

    /** Adds the goods's first size, count times, to the cart from its page. */
    private void addToCart(String id, String name, int count) {
        ScShopCarDialogActivity picker = sizePicker(id, name, "cart");
        for (int n = 1; n < count; n++) {
            picker.findViewById(R.id.btn_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowToast.reset();
        picker.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Goods added from their pages show in the mall cart, total Σ count × online price and check out that total. */
    @Test
    public void cartShowsTheGoodsAndChecksOutTheirTotal() throws Exception {
        login("13800000001", "123456");
        addToCart("2005", "小香风外套", 1);   // M, 999
        addToCart("2004", "法式衬衫", 2);     // S, 199

        ScShopCarActivity cart = Robolectric.buildActivity(ScShopCarActivity.class).setup().get();
        waitFor(() -> texts(cart).contains("小香风外套") && texts(cart).contains("法式衬衫"));
        assertTrue(texts(cart), texts(cart).contains("S（规格定金：￥199)"));
        cart.findViewById(R.id.iv_select).performClick();
        assertEquals("1397.00", ((TextView) cart.findViewById(R.id.tv_total_money)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        cart.findViewById(R.id.tv_checkout).performClick();

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(order).contains("法式衬衫\nS\n预付款： ￥199"));
        assertEquals("1397", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("1397", toPay.getStringExtra("totalAmount"));
        double stored = 0;
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (toPay.getStringExtra("orderCode").equals(o.orderCode)) {
                assertEquals(102, o.type);
                stored += o.goodsCount * o.deposit;
            }
        }
        assertEquals(1397, stored, 0.001);
    }
}
