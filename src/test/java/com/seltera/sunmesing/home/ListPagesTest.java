package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.started;
import static com.seltera.sunmesing.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.BusinessDetailsActivity;
import com.seltera.sunmesing.activity.home.HomeMoreActivity;
import com.seltera.sunmesing.activity.hospital.ActiveDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The list pages a banner opens (HomeMoreActivity's six kinds), and the events (collected, they stay so) and merchants they lead to. */
public class ListPagesTest extends AppTest {

    /** The list page as MyActivityUtils.jumpTo opens it for a banner. */
    private static HomeMoreActivity listPage(String key) {
        Intent intent = new Intent().putExtra("key", key);
        return Robolectric.buildActivity(HomeMoreActivity.class, intent).setup().get();
    }

    @Test
    public void eachKindListsItsRowsAndEventsAndMerchantsOpen() throws Exception {
        login("13800000001", "123456");
        String[][] kinds = {{"1", "推荐医院", "星悦医疗美容医院"}, {"2", "医生列表", "王立医生"}, {"6", "医生列表", "陈设计师"},
                {"5", "卡券", "99.0"}, {"3", "活动", "双十一医美狂欢节"}, {"4", "商家", "星悦美容会所(静安店)"}};
        for (String[] kind : kinds) {
            HomeMoreActivity page = listPage(kind[0]);
            waitFor(() -> texts(page).contains(kind[2]));
            assertTrue(texts(page).startsWith(kind[1]));
        }

        HomeMoreActivity events = listPage("3");
        waitFor(() -> texts(events).contains("新人体验季"));
        ListView eventRows = events.findViewById(R.id.more_lv);
        eventRows.performItemClick(eventRows.getChildAt(0), 0, 0);
        Intent event = started(events, ActiveDetailsActivity.class);
        assertEquals("601", event.getStringExtra("ActiveId"));
        ActiveDetailsActivity details = Robolectric.buildActivity(ActiveDetailsActivity.class, event).setup().get();
        waitFor(() -> details.findViewById(R.id.ll_head_layout).getVisibility() == View.VISIBLE);   // loaded
        Map<String, JsonObject> collections = server.store().table("collections", JsonObject.class);
        int before = collections.size();
        tap(details, "收藏");
        waitFor(() -> collections.size() == before + 1);
        ActiveDetailsActivity reopened = Robolectric.buildActivity(ActiveDetailsActivity.class, event).setup().get();
        waitFor(() -> reopened.findViewById(R.id.ll_head_layout).getVisibility() == View.VISIBLE);
        assertTrue(texts(reopened).contains("已收藏\n"));
        assertFalse(texts(reopened).contains("\n收藏\n"));

        HomeMoreActivity merchants = listPage("4");
        waitFor(() -> texts(merchants).contains("西子形体中心"));
        ListView merchantRows = merchants.findViewById(R.id.more_lv);
        merchantRows.performItemClick(merchantRows.getChildAt(2), 2, 2);
        assertEquals(703, started(merchants, BusinessDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void refreshingTheTicketListShowsEachTicketOnce() throws Exception {
        HomeMoreActivity tickets = listPage("5");
        waitFor(() -> texts(tickets).contains("199.0"));
        ListView rows = tickets.findViewById(R.id.more_lv);
        assertEquals(2, rows.getAdapter().getCount());
        server.store().table("baseTickets", JsonObject.class).get("802").addProperty("price", 299);
        ((SmartRefreshLayout) tickets.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> texts(tickets).contains("299.0"));
        assertEquals(2, rows.getAdapter().getCount());
    }
}
