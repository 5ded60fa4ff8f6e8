package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.ScOrderDetailActivity;
import com.seltera.sunmesing.activity.shopping.ScOrderListActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingActivity;
import com.seltera.sunmesing.activity.shopping.StoreOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Mall orders by state (ScMeFragment → ScOrderListActivity → ScOrderDetailActivity) and pick-up orders (StoreOrderActivity). */
public class MallOrdersTest extends AppTest {

    @Test
    public void paidMallOrdersAndTheirDetail() throws Exception {
        login("13800000001", "123456");
        ShoppingActivity mall = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        mall.findViewById(R.id.tab4).performClick();
        waitFor(() -> texts(mall).contains("服务会员"));
        mall.findViewById(R.id.yfk_layout).performClick();

        Intent toList = shadowOf(mall).getNextStartedActivity();
        assertEquals(2, toList.getIntExtra("type", -1));
        ScOrderListActivity list = Robolectric.buildActivity(ScOrderListActivity.class, toList).setup().get();
        waitFor(() -> texts(list).contains("真丝印花连衣裙") && texts(list).contains("高腰阔腿裤"));

        RecyclerView shown = visibleList(list.getWindow().getDecorView());
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        ScOrderDetailActivity detail = Robolectric.buildActivity(ScOrderDetailActivity.class, toDetail).setup().get();
        waitFor(() -> texts(detail).contains("真丝印花连衣裙"));
        String d = texts(detail);
        assertTrue(d, d.contains("S20190805103") && d.contains("已付款") && d.contains("¥369.0"));
    }

    @Test
    public void aRecreatedOrderListKeepsItsStatus() throws Exception {
        login("13800000001", "123456");
        ActivityController<ScOrderListActivity> list = Robolectric.buildActivity(ScOrderListActivity.class, new Intent().putExtra("type", 2)).setup();
        waitFor(() -> texts(list.get()).contains("真丝印花连衣裙"));
        list.recreate();                                        // as on rotation: the fragment manager rebuilds the tabs
        RecyclerView paid = list.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":2").getView().findViewById(R.id.recy_hot);
        waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 2);   // the two paid orders, not all three
    }

    @Test
    public void pickUpOrdersToCollectAndCollected() throws Exception {
        login("13800000001", "123456");
        StoreOrderActivity store = Robolectric.buildActivity(StoreOrderActivity.class).setup().get();
        waitFor(() -> texts(store).contains("真丝印花连衣裙"));
        String waiting = texts(store);
        assertTrue(waiting, waiting.contains("待领取") && waiting.contains("上海市浦东新区世纪大道100号1楼"));
        assertFalse(waiting, waiting.contains("高腰阔腿裤"));   // delivered, not picked up
        // the row's pictures come from the picture host: the server gives their paths
        waitFor(() -> server.received.containsAll(Arrays.asList("http://api.shop.example/upload/goods/2001.jpg", "http://api.shop.example/upload/shop/s001_logo.png")));
    }

    private static RecyclerView visibleList(android.view.View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = visibleList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
