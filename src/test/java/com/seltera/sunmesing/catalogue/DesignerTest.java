package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.GoodspeoperActivity;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.commodity.ConfirmYEActivity;
import com.seltera.sunmesing.activity.commodity.Order2Activity;
import com.seltera.sunmesing.activity.hospital.DesignerDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The 首页 › 咨询 list: a designer's row opens the designer's page (the cases, a like), and the row's 预约
 *  books the designer (with a consignee picked from the address list) to the pay page. */
public class DesignerTest extends AppTest {

    @Test
    public void designerListOpensThePageAndBooksTheDeposit() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((XTabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();          // 咨询
        waitFor(() -> texts(home).contains("陈设计师"));
        RecyclerView designers = home.findViewById(R.id.home_designer_listView);
        View designer = designers.getChildAt(0);
        assertEquals("陈设计师", ((TextView) designer.findViewById(R.id.designer_name)).getText().toString());

        View rowTarget = designer.findViewById(R.id.layoutt_t);
        assertShown(rowTarget);
        rowTarget.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("designerId"));

        View yuyue = designer.findViewById(R.id.layout_yuyue);
        assertShown(yuyue);
        yuyue.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent book = shadowOf(home).getNextStartedActivity();
        assertEquals(Order2Activity.class.getName(), book.getComponent().getClassName());
        assertEquals(7, book.getIntExtra("type", 0));

        DesignerDetailsActivity page = Robolectric.buildActivity(DesignerDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("陈设计师") && texts(page).contains("李小花"));
        assertTrue(texts(page).contains("首席设计师"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_anli)).getText().toString());

        RecyclerView cases = page.findViewById(R.id.home_listView);
        TextView likes = cases.findViewById(R.id.tv_dz);
        assertEquals("5", likes.getText().toString());
        cases.findViewById(R.id.ll_dz).performClick();
        waitFor(() -> "6".equals(((TextView) cases.findViewById(R.id.tv_dz)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        Order2Activity order = Robolectric.buildActivity(Order2Activity.class, book).setup().get();
        waitFor(() -> texts(order).contains("预约金： ￥200.00"));
        assertTrue(texts(order).contains("陈设计师"));
        assertEquals("200", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());

        order.findViewById(R.id.ll_add_consignee).performClick();                    // the consignee row
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(GoodspeoperActivity.class.getName(), pick.getComponent().getClassName());
        GoodspeoperActivity addresses = Robolectric.buildActivity(GoodspeoperActivity.class, pick).setup().get();
        waitFor(() -> texts(addresses).contains("世纪大道100号"));
        ListView list = addresses.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_adress) != null) row.performClick();
        }
        assertTrue(addresses.isFinishing());
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("张美丽", ((TextView) order.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("上海市 上海市 浦东新区 世纪大道100号",
                ((TextView) order.findViewById(R.id.tv_user_address)).getText().toString());

        long until = System.currentTimeMillis() + 300;                               // the buyer's name and mobile
        waitFor(() -> System.currentTimeMillis() > until);
        order.findViewById(R.id.tv_checkout).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals(ConfirmYEActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("200", toPay.getStringExtra("totalAmount"));
        Store.SubOrder made = subOrder(toPay.getStringExtra("orderCode"));
        assertEquals(7, made.type);
        assertEquals("陈设计师", made.goodsName);
        assertEquals(200, made.deposit * made.goodsCount, 0.001);
    }
}
