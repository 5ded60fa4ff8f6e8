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
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.me.JsMethodObjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** J30: an order from an H5 campaign page (the page's JS bridge → H5OrderActivity → ConfirmYEActivity). */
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
        Store.SubOrder made = null;
        for (Store.SubOrder o : server.store().subOrders().values()) {
            if (toPay.getStringExtra("orderCode").equals(o.orderCode)) made = o;
        }
        assertEquals(7, made.type);
        assertEquals(200, made.deposit, 0.001);
        assertEquals(0, made.status);
    }
}
