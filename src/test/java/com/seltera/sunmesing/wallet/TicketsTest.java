package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.QrDialogActivity;
import com.seltera.sunmesing.activity.me.MenPiaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** My tickets: showing the code, checking in, giving one to another user. */
public class TicketsTest extends WalletTestBase {

    private static final String CARD = "TK20190501001";
    private static final String CHECK_IN = "TK20190601002";

    /** The unused tab's list, loaded. */
    private static RecyclerView unused(MenPiaoActivity tickets) {
        waitFor(() -> texts(tickets).contains("皮秒祛斑体验卡"));
        return tickets.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
    }

    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (textsOf(row).contains(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void ticketsShowTheirCodeAndCheckIn() throws Exception {
        login("13800000001", "123456");
        MenPiaoActivity tickets = open(MenPiaoActivity.class, null);
        RecyclerView list = unused(tickets);
        String shown = texts(tickets);
        assertTrue(shown, shown.contains("未使用") && shown.contains("已使用") && shown.contains("已失效"));
        View card = rowOf(list, "皮秒祛斑体验卡");
        assertTrue(textsOf(card).contains(CARD) && textsOf(card).contains("有效期至2029-12-31"));

        card.findViewById(R.id.iv_qr_code).performClick();
        Intent code = shadowOf(tickets).getNextStartedActivity();
        assertEquals(QrDialogActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(CARD, code.getStringExtra("orderNo"));

        View checkIn = rowOf(list, "夏日美肤沙龙入场券");
        assertTrue(textsOf(checkIn).contains("签到"));
        checkIn.findViewById(R.id.tv_qiandao).performClick();
        waitForToast("签到成功");
        assertTrue(textsOf(checkIn).contains("已签到"));
        assertEquals(2, server.store().tickets().get(CHECK_IN).status);
        assertEquals(1, server.store().tickets().get(CHECK_IN).isSign);
    }

    /** Every unused ticket was used meanwhile: pulling the unused list down empties it. */
    @Test
    public void aRefreshWithNoTicketLeftEmptiesTheList() throws Exception {
        login("13800000001", "123456");
        MenPiaoActivity tickets = open(MenPiaoActivity.class, null);
        RecyclerView list = unused(tickets);
        for (Store.Ticket t : server.store().tickets().values()) {
            if ("1001".equals(t.userId) && t.status == 0) t.status = 2;
        }
        ((SmartRefreshLayout) tickets.findViewById(R.id.viewPager).findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Gives a ticket from its row's give button to the user with this mobile. The list keeps that button
     *  hidden in every state (the first commit's choice); its handler is set all the same. */
    private static void give(View row, String mobile) {
        row.findViewById(R.id.tv_zengsong).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_phone)).setText(mobile);
        ask.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void aGivenTicketLeavesMyListAndReachesTheOtherUsers() throws Exception {
        login("13800000001", "123456");
        MenPiaoActivity mine = open(MenPiaoActivity.class, null);
        RecyclerView list = unused(mine);
        int before = list.getAdapter().getItemCount();
        give(rowOf(list, "皮秒祛斑体验卡"), "13800000002");
        waitForToast("转赠成功");
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertEquals("1002", server.store().tickets().get(CARD).userId);

        login("13800000002", "654321");
        MenPiaoActivity theirs = open(MenPiaoActivity.class, null);
        assertTrue(textsOf(rowOf(unused(theirs), "皮秒祛斑体验卡")).contains(CARD));
    }

    @Test
    public void aTicketGoesOnlyToARegisteredUser() throws Exception {
        login("13800000001", "123456");
        MenPiaoActivity mine = open(MenPiaoActivity.class, null);
        RecyclerView list = unused(mine);
        give(rowOf(list, "皮秒祛斑体验卡"), "13900009999");
        waitForToast("该手机号未注册");
        assertEquals("1001", server.store().tickets().get(CARD).userId);
    }
}
