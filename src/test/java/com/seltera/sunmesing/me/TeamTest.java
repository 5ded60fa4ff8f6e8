package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.me.MailActivity;
import com.seltera.sunmesing.activity.me.MailList2Activity;
import com.seltera.sunmesing.activity.me.MailSouSuoActivity;
import com.seltera.sunmesing.activity.me.MakeAnAppointmentActivity;
import com.seltera.sunmesing.activity.me.MyOrderActivity;
import com.seltera.sunmesing.activity.me.TeamActivity;
import com.seltera.sunmesing.utils.CommomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The team's address book; my appointments and my team's orders. */
public class TeamTest extends MeScreens {

    private HomeActivity meTabOf1001() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.yqm_tv).equals("A10001"));   // the profile (and its level) has loaded
        return home;
    }

    @Test
    public void theAddressBookListsTheTeamTakesANoteAndSearches() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "通讯录");
        MailActivity mail = next(home, MailActivity.class);
        waitForText(mail, "13800000002");
        waitForText(mail, "普通客户(");                       // the counts come in their own answer
        assertEquals("普通客户(1)", text(mail, R.id.tv_one));
        assertEquals("体验官(1)", text(mail, R.id.tv_three));
        assertTrue(texts(mail).contains("李小花\n13800000002"));

        clickText(mail.findViewById(R.id.recyclerView), "备注");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        ((EditText) cancelled.findViewById(R.id.et_commom_content)).setText("不存");
        cancelled.findViewById(R.id.tv_commom_cancel).performClick();   // a cancelled note is not saved
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertNull(server.store().table("userMemos", JsonObject.class).get("1001_1002"));

        clickText(mail.findViewById(R.id.recyclerView), "备注");
        waitFor(() -> ShadowDialog.getLatestDialog() != cancelled);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_commom_content)).setText("小花");
        note.findViewById(R.id.tv_commom_submit).performClick();
        waitForTip("修改成功");
        assertTrue(texts(mail).contains("小花\n13800000002"));
        rebind(mail.findViewById(R.id.recyclerView));           // the row bound again keeps the note
        assertFalse(texts(mail).contains("李小花"));
        assertEquals("小花", server.store().table("userMemos", JsonObject.class).get("1001_1002").get("memoName").getAsString());

        click(mail, R.id.tv_three);                            // 体验官
        waitForText(mail, "初级体验官");

        click(mail, R.id.img_right);
        MailSouSuoActivity search = next(mail, MailSouSuoActivity.class);
        View field = search.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);               // Robolectric keeps the activity's focus itself
        setText(search, R.id.et_search, "小花");
        click(search, R.id.tv_sousuo);
        waitForText(search, "13800000002");
        clickText(search.findViewById(R.id.recyclerView), "备注");   // a note taken from the search's rows
        waitFor(() -> ShadowDialog.getLatestDialog() != note);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_commom_content)).setText("花花");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_submit).performClick();
        waitForText(search, "花花\n13800000002");
        rebind(search.findViewById(R.id.recyclerView));
        assertTrue(texts(search).contains("花花\n13800000002"));

        clickText(mail.findViewById(R.id.recyclerView), "小花");  // a contact's own team
        MailList2Activity theirs = next(mail, MailList2Activity.class);
        waitFor(() -> text(theirs, R.id.txt_title).equals("小花（0）"));   // 李小花 has no team of her own
    }

    @Test
    public void theContactSearchRunsFromTheKeyboardSearchKey() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "通讯录");
        MailActivity mail = next(home, MailActivity.class);
        waitForText(mail, "13800000002");
        click(mail, R.id.img_right);
        MailSouSuoActivity search = next(mail, MailSouSuoActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);
        setText(search, R.id.et_search, "李小花");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "13800000002");
    }

    @Test
    public void appointmentsAndTheTeamsOrders() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "我的预约");
        MakeAnAppointmentActivity appointments = next(home, MakeAnAppointmentActivity.class);
        waitForText(appointments, "水光针补水套餐");              // paid: booked
        assertTrue(texts(appointments).contains("预约中"));

        click(home, R.id.dingdan_lay);                         // 全部订单, then its team button
        MyOrderActivity orders = next(home, MyOrderActivity.class);
        click(orders, R.id.img_right3);
        TeamActivity team = next(orders, TeamActivity.class);
        waitForText(team, "邀请人：");                          // the 按用户 list is in ("李小花" also shows in 按订单's rows)
        waitForText(team, "李小花");
        assertTrue(texts(team).contains("邀请人：张美丽"));
        assertTrue(texts(team).contains("0/1"));               // paid / placed

        clickText(team, "按订单");
        waitForText(team, "小气泡深层清洁");
        assertTrue(texts(team).contains("待付款"));
    }

    @Test
    public void anExpiredTeamOrderShowsNoQrCode() throws Exception {
        server.store().subOrders().get("SO201905210001").status = 7;   // 李小花's order has expired
        HomeActivity home = meTabOf1001();
        click(home, R.id.dingdan_lay);
        MyOrderActivity orders = next(home, MyOrderActivity.class);
        click(orders, R.id.img_right3);
        TeamActivity team = next(orders, TeamActivity.class);
        clickText(team, "按订单");
        waitForText(team, "小气泡深层清洁");
        assertEquals(View.GONE, team.findViewById(R.id.iv_qr_code).getVisibility());
    }

    /** Binds a list's rows again, as a refresh of its data does. */
    private static void rebind(RecyclerView rows) {
        rows.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
