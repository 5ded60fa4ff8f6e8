package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.MyRedPacketActivity;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.Order2Activity;
import com.seltera.sunmesing.activity.commodity.ShopCarDialogActivity;
import com.seltera.sunmesing.widget.GoodsViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.ShopHandlers;
import backend.Store;

/** Buy a project now (ShopCarDialogActivity with key 2 → Order2Activity, a red packet from MyRedPacketActivity → ConfirmYEActivity). */
public class BuyNowTest extends AppTest {

    @Test
    public void buyNowMakesAnUnpaidOrderOfTheChosenUnitAndCountLessTheRedPacket() throws Exception {
        login("13800000001", "123456");
        Bundle b = new Bundle();
        b.putParcelable("data", ShopTestData.project(9101));
        b.putInt("type", 1);
        b.putInt("key", 2);
        b.putString("activityId", "0");
        b.putString("goodsId", "9101");
        Intent i = new Intent(MyApplication.getInstance(), ShopCarDialogActivity.class).putExtras(b);
        ShopCarDialogActivity picker = Robolectric.buildActivity(ShopCarDialogActivity.class, i).setup().get();
        ((GoodsViewGroup) picker.findViewById(R.id.goods_viewgroup)).getChildAt(1).performClick();   // 三次疗程, 1200
        picker.findViewById(R.id.btn_add).performClick();                                             // × 2
        shadowOf(Looper.getMainLooper()).idle();                                                      // the buttons' debounce
        picker.findViewById(R.id.btn_buy).performClick();

        Intent toOrder = shadowOf(picker).getNextStartedActivity();
        assertEquals(Order2Activity.class.getName(), toOrder.getComponent().getClassName());
        Order2Activity order = Robolectric.buildActivity(Order2Activity.class, toOrder).setup().get();
        waitFor(() -> texts(order).contains("积分抵扣后") && texts(order).contains("1个可用红包"));
        String shown = texts(order);
        assertTrue(shown, shown.contains("水光针补水护理") && shown.contains("预付款： ￥1200.00") && shown.contains("X 2"));
        assertEquals("2400", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());

        // the red-packet row opens the picker; its 立即使用 hands the packet back
        order.findViewById(R.id.ll_wallet).performClick();
        Intent toPick = shadowOf(order).getNextStartedActivity();
        MyRedPacketActivity redPackets = Robolectric.buildActivity(MyRedPacketActivity.class, toPick).setup().get();
        waitFor(() -> texts(redPackets).contains("新客专享红包"));
        assertFalse(redPackets.findViewById(R.id.tv_un_available).isShown() || redPackets.findViewById(R.id.tv_available).isShown());
        assertTrue(texts(redPackets).contains("￥100\n满1000使用"));
        ListView list = redPackets.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_use).performClick();
        shadowOf(order).receiveResult(toPick, shadowOf(redPackets).getResultCode(), shadowOf(redPackets).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2300", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        // the buyer's name and mobile (loaded beside the points) go with the order
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("2300", toPay.getStringExtra("totalAmount"));
        Store.SubOrder made = subOrder(toPay.getStringExtra("orderCode"));
        assertEquals("三次疗程", made.goodsUnitName);
        assertEquals(2, made.goodsCount);
        assertEquals(2400, made.deposit * made.goodsCount, 0.001);
        assertEquals(2300, server.store().table("shopOrderInfo", ShopHandlers.OrderInfo.class).get(made.id).realPayAmount, 0.001);
        assertEquals(0, made.status);

        // 我的红包's 失效 tab now holds it
        MyRedPacketActivity mine = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
        assertShown(mine.findViewById(R.id.tv_available));
        // its first (未过期) list answers, empty now, before the tab is switched
        waitFor(() -> mine.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        mine.findViewById(R.id.tv_un_available).performClick();
        waitFor(() -> texts(mine).contains("新客专享红包"));
    }

    /** Points that cover the project's price: the clinic line shows nothing left to pay, not a negative amount. */
    @Test
    public void pointsCoveringThePriceLeaveNothingToPayAtTheClinic() throws Exception {
        login("13800000001", "123456");
        server.store().addPoints("1001", 7, 5000, "");
        Bundle b = new Bundle();
        b.putParcelable("data", ShopTestData.project(9101));   // price 3000, 单次 down payment 500
        b.putInt("type", 1);
        b.putInt("key", 2);
        b.putString("activityId", "0");
        b.putString("goodsId", "9101");
        Intent i = new Intent(MyApplication.getInstance(), ShopCarDialogActivity.class).putExtras(b);
        ShopCarDialogActivity picker = Robolectric.buildActivity(ShopCarDialogActivity.class, i).setup().get();
        picker.findViewById(R.id.btn_buy).performClick();

        Order2Activity order = Robolectric.buildActivity(Order2Activity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(order).contains("积分抵扣后"));
        assertTrue(texts(order), texts(order).contains("积分抵扣后，到院仅需支付￥0\n"));
    }

    /** 我的红包's pull-to-refresh on the 失效 tab reloads the used and expired packets, not the usable ones. */
    @Test
    public void refreshingTheExpiredTabReloadsTheExpiredPackets() throws Exception {
        login("13800000001", "123456");
        MyRedPacketActivity mine = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
        waitFor(() -> texts(mine).contains("新客专享红包"));
        mine.findViewById(R.id.tv_un_available).performClick();
        waitFor(() -> texts(mine).contains("春季焕颜红包") && !texts(mine).contains("新客专享红包"));
        server.store().table("redPackets", ShopHandlers.RedPacket.class).get("101").usedBy = "1";   // used meanwhile
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> texts(mine).contains("新客专享红包") && texts(mine).contains("春季焕颜红包"));
    }
}
