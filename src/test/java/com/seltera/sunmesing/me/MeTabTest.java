package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.me.MinePersonalDataActivity;
import com.seltera.sunmesing.activity.me.MineSettngActivity;
import com.seltera.sunmesing.activity.me.MyCollectionActivity;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;

/** The 我的 tab, and what it shows after the profile changes or the user logs out. */
public class MeTabTest extends MeScreens {

    @Test
    public void overviewShowsTheAccountAndTheGridOpensItsScreens() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = meTab().get();
        // points 100 + 200 - 50, two unused tickets, cash 500 + 120 frozen
        waitFor(() -> text(home, R.id.jifen_tv).equals("250") && text(home, R.id.yue_tv).equals("620.0"));
        String shown = texts(home);
        assertTrue(shown, shown.contains("张美丽\n服务会员\n邀请码：\nA10001"));
        assertEquals("2", text(home, R.id.kaquan_tv));
        assertEquals(View.GONE, home.findViewById(R.id.loin_wei).getVisibility());

        clickText(home.findViewById(R.id.recyclerview), "我的收藏");
        next(home, MyCollectionActivity.class);
    }

    @Test
    public void answersArrivingAfterTheUserLeftTheTabAreLetInQuietly() throws Exception {
        login("13800000001", "123456");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        home.get().findViewById(R.id.tab4).performClick();
        home.get().getSupportFragmentManager().executePendingTransactions();   // the tab asks for the account and the balance
        home.pause().stop().destroy();                                         // and the user leaves before they answer
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangedNicknameShowsOnTheMeTab() throws Exception {
        login("13800000001", "123456");
        ActivityController<HomeActivity> home = meTab();
        waitFor(() -> text(home.get(), R.id.username_tv).equals("张美丽"));

        click(home.get(), R.id.layout_setting);
        MineSettngActivity settings = next(home.get(), MineSettngActivity.class);
        click(settings, R.id.ll_personal_data);
        MinePersonalDataActivity profile = next(settings, MinePersonalDataActivity.class);
        waitFor(() -> text(profile, R.id.et_name).equals("张美丽"));
        setText(profile, R.id.et_name, "张小美");
        click(profile, R.id.txt_right);
        waitFor(profile::isFinishing);
        assertEquals("张小美", server.store().user("1001").realname);

        home.pause().resume();
        waitFor(() -> text(home.get(), R.id.username_tv).equals("张小美"));
    }

    @Test
    public void loggingOutClearsTheSavedUserSoTheTabOffersLogin() throws Exception {
        login("13800000001", "123456");
        ActivityController<HomeActivity> home = meTab();
        waitFor(() -> text(home.get(), R.id.jifen_tv).equals("250"));

        waitFor(() -> JMessageClient.getMyInfo() != null);     // the tab signed in to the IM as well
        click(home.get(), R.id.layout_setting);
        MineSettngActivity settings = next(home.get(), MineSettngActivity.class);
        click(settings, R.id.btn_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForTip("退出成功！");
        assertTrue(settings.isFinishing());
        assertEquals("", SharedPreferencesUtils.getInstance(settings).getUSER());
        assertNull(JMessageClient.getMyInfo());

        home.pause().resume();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.loin_wei).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.loin_yi).getVisibility());
        assertEquals("0", text(home.get(), R.id.jifen_tv));
        click(home.get(), R.id.loin_wei);
        next(home.get(), LoginActivity.class);
    }
}
