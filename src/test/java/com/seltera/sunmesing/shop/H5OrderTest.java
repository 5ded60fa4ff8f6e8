package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.H5OrderActivity;
import com.seltera.sunmesing.activity.commodity.OrderActivity;
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.me.JsMethodObjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** An order from an H5 campaign page (the page's JS bridge → H5OrderActivity → ConfirmYEActivity). */
public class H5OrderTest extends AppTest {

    @Test
    public void campaignPageOrdersTheServiceForItsDeposit() throws Exception {
        login("13800000001", "123456");
        Bundle b = new Bundle();
        b.putString("linkUrl", "http://activity.promo.example/designer_week.html");
        Intent i = new Intent(MyApplication.getInstance(), H5Activity.class).putExtras(b);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, i).setup().get();

        // the page's "预约" button calls window.android.jumpTo(...)
        WebView web = page.findViewById(R.id.webView);
        JsMethodObjectActivity bridge = (JsMethodObjectActivity) shadowOf(web).getJavascriptInterface("android");
        bridge.jumpTo("{\"linkType\":\"33\",\"type\":\"7\",\"mes\":{\"id\":\"D001\",\"code\":\"D001\","
                + "\"imgUrl\":\"/upload/designer/d001.jpg\",\"serviceName\":\"面部轮廓设计咨询\","
                + "\"skillCode\":\"面部轮廓设计\",\"hospitalCode\":\"H001\",\"deposit\":200}}");

        Intent toOrder = shadowOf(page).getNextStartedActivity();
        assertEquals(H5OrderActivity.class.getName(), toOrder.getComponent().getClassName());
        H5OrderActivity order = Robolectric.buildActivity(H5OrderActivity.class, toOrder).setup().get();
        waitFor(() -> texts(order).contains("面部轮廓设计咨询") && texts(order).contains("可用"));
        assertTrue(texts(order), texts(order).contains("预约金：￥200"));
        assertEquals("200", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("200", toPay.getStringExtra("totalAmount"));
        Store.SubOrder made = subOrder(toPay.getStringExtra("orderCode"));
        assertEquals(7, made.type);
        assertEquals(200, made.deposit, 0.001);
        assertEquals(0, made.status);
    }

    /** A campaign page's projects (type ≠ 7 → OrderActivity): the order is stored as the page totals it and reaches the pay page. */
    @Test
    public void campaignPageOrdersItsProjectsForTheirDeposits() throws Exception {
        login("13800000001", "123456");
        Bundle b = new Bundle();
        b.putString("linkUrl", "http://activity.promo.example/spring_care.html");
        Intent i = new Intent(MyApplication.getInstance(), H5Activity.class).putExtras(b);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, i).setup().get();
        JsMethodObjectActivity bridge = (JsMethodObjectActivity) shadowOf((WebView) page.findViewById(R.id.webView))
                .getJavascriptInterface("android");
        bridge.jumpTo("{\"linkType\":\"33\",\"type\":\"1\",\"mes\":["
                + "{\"id\":\"9004\",\"code\":\"G9004\",\"name\":\"瘦脸针\",\"imgMainUrl\":\"/upload/goods/9004.jpg\",\"serviceMan\":\"\","
                + "\"hospital\":{\"code\":\"H302\"},\"goodsUnits\":[{\"id\":\"90041\",\"unitName\":\"100单位\",\"downPayment\":300,"
                + "\"course\":1,\"price\":\"2800\",\"onlinePrice\":\"1980\"}]},"
                + "{\"id\":\"9006\",\"code\":\"G9006\",\"name\":\"激光祛斑\",\"imgMainUrl\":\"/upload/goods/9006.jpg\",\"serviceMan\":\"\","
                + "\"hospital\":{\"code\":\"H303\"},\"goodsUnits\":[{\"id\":\"90061\",\"unitName\":\"全脸\",\"downPayment\":200,"
                + "\"course\":2,\"price\":\"1800\",\"onlinePrice\":\"1280\"}]}]}");

        Intent toOrder = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), toOrder.getComponent().getClassName());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, toOrder).setup().get();
        waitFor(() -> texts(order).contains("瘦脸针\n疗程：1次\n预付款： ￥300"));
        assertEquals("700", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        order.findViewById(R.id.tv_checkout).performClick();

        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("700", toPay.getStringExtra("totalAmount"));
        double stored = 0;
        int lines = 0;
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (toPay.getStringExtra("orderCode").equals(o.orderCode)) {
                assertEquals(1, o.type);
                assertEquals(0, o.status);
                stored += o.goodsCount * o.deposit;
                lines++;
            }
        }
        assertEquals(2, lines);
        assertEquals(700, stored, 0.001);
    }
}
