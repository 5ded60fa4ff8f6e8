package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.card.TicketListActivity;
import com.seltera.sunmesing.activity.card.TicketsDetailsActivity;
import com.seltera.sunmesing.activity.commodity.Order2Activity;
import com.seltera.sunmesing.utils.MyActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The cards of the 美购 tab, a card's page, collecting it and putting it in the cart. */
public class CardTest extends AppTest {

    @Test
    public void cardFromTheTabOpensItsPageToCollectAndAddToCart() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(home).contains("面部清洁体验券"));
        RecyclerView cards = home.findViewById(R.id.home_listView_one);
        cards.getChildAt(1).findViewById(R.id.layout).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("9201", open.getStringExtra("Id"));

        TicketsDetailsActivity page = Robolectric.buildActivity(TicketsDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("面部清洁体验券"));
        assertTrue(texts(page).contains("5.0折"));
        assertTrue(texts(page).contains("已售112人"));

        page.findViewById(R.id.tv_collection).performClick();
        waitFor(() -> page.findViewById(R.id.tv_collection2).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_car).performClick();
        waitFor(() -> page.getString(R.string.car_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupBuyCardOrderCarriesTheChosenHospital() throws Exception {
        login("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TicketsDetailsActivity.class).putExtra("Id", "802");
        TicketsDetailsActivity page = Robolectric.buildActivity(TicketsDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("双眼皮团购券"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_djs).getVisibility());

        page.findViewById(R.id.layout_tuangou).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        Dialog hospitals = ShadowDialog.getLatestDialog();
        ListView list = hospitals.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);                                          // 杭州美莱
        assertTrue(texts(page).contains("杭州美莱医疗美容医院"));
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(Order2Activity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("type", 0));

        Order2Activity checkout = Robolectric.buildActivity(Order2Activity.class, order).setup().get();
        waitFor(() -> texts(checkout).contains("双眼皮团购券") && texts(checkout).contains("没有可用红包"));
        long until = System.currentTimeMillis() + 300;                               // the buyer's name and mobile
        waitFor(() -> System.currentTimeMillis() > until);
        checkout.findViewById(R.id.tv_checkout).performClick();
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        String code = shadowOf(checkout).getNextStartedActivity().getStringExtra("orderCode");
        Store.SubOrder made = subOrder(code);
        assertEquals("杭州美莱医疗美容医院", made.supplierName);
    }

    @Test
    public void endedGroupBuyCountsDownNoTimeLeft() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TicketsDetailsActivity.class).putExtra("Id", "802");
        TicketsDetailsActivity page = Robolectric.buildActivity(TicketsDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("双眼皮团购券"));                         // its group ended 2019-11-11
        assertEquals("00:00:00", ((TextView) page.findViewById(R.id.layout_time)).getText().toString());
    }

    @Test
    public void myCardsLinkListsTheProjectsOfTheCardsIHold() throws Exception {
        login("13800000001", "123456");                                           // holds an unused 皮秒祛斑体验卡

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyActivityUtils.getIntance().jumpTo(home, "20", "");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketListActivity.class.getName(), open.getComponent().getClassName());
        TicketListActivity list = Robolectric.buildActivity(TicketListActivity.class, open).setup().get();
        assertTrue(texts(list).contains("激光祛斑"));
    }
}
