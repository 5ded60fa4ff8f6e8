package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderActivity;
import com.seltera.sunmesing.activity.shopping.ScShopCarDialogActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.ShopHandlers;
import backend.Store;

/** J33: buy mall goods (ShoppingDetailActivity → ScShopCarDialogActivity → ScOrderActivity → pay). */
public class MallBuyTest extends AppTest {

    private ScShopCarDialogActivity sizePicker(String button) {
        Bundle b = new Bundle();
        b.putString("id", "2001");
        Intent i = new Intent(MyApplication.getInstance(), ShoppingDetailActivity.class).putExtras(b);
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, i).setup().get();
        waitFor(() -> texts(goods).contains("真丝印花连衣裙"));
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
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("369.0", toPay.getStringExtra("totalAmount"));
        Store.SubOrder made = null;
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (toPay.getStringExtra("orderCode").equals(o.orderCode)) made = o;
        }
        assertEquals(102, made.type);
        assertEquals(0, made.status);
        assertEquals("S", made.goodsUnitName);
        ShopHandlers.MallGoods dress = server.store().table("shopGoods", ShopHandlers.MallGoods.class).get("2001");
        assertEquals(9, dress.goodsUnitList.get(0).pageQuantity);
    }

    /** 加入购物车 from the size picker keeps the goods in the user's cart. */
    @Test
    public void addToCartKeepsTheGoods() throws Exception {
        login("13800000001", "123456");
        ScShopCarDialogActivity picker = sizePicker("cart");
        picker.findViewById(R.id.btn_add).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        picker.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        ShopHandlers.CartItem line = server.store().table("shopCart", ShopHandlers.CartItem.class).values().iterator().next();
        assertEquals("2001", line.goodsId);
        assertEquals(2, line.count);
        assertEquals(399, line.price, 0.001);
    }
}
