package com.seltera.sunmesing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.RootActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.login.RegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.RemoteSide;

/** The launcher opens the main page, logged out and with a saved login (and logs that user in to the IM). */
public class StartTest extends AppTest {

    /** Starts the launcher, lets its second pass and returns the main page it opens. */
    private HomeActivity startApp() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(root).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(root.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    @Test
    public void loggedOutStartOpensMainPageWithFourTabs() {
        HomeActivity home = startApp();
        assertTrue(texts(home).endsWith("首页\n美购\n发布\n消息\n我的\n"));
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.loin_wei).getVisibility());
    }

    @Test
    public void savedLoginIsReplayedAndTheMainPageShowsTheUser() throws Exception {
        login("13800000001", "123456");
        // A new start of the app: nothing in memory, the saved login on the device.
        MyApplication.loginInfo = null;
        JMessageClient.logout();
        // meanwhile 李小花 wrote, and the customer-service desk of my branch answered
        RemoteSide.sendText("1002", "1001", "明天一起去复诊吗");
        RemoteSide.sendText("9001", "1001", "您好，已为您预约周六上午");

        HomeActivity home = startApp();
        assertEquals("1001", MyApplication.loginInfo.getData().getId());
        home.findViewById(R.id.tab3).performClick();           // 消息 → 私信, before 我的 was ever opened
        waitFor(() -> texts(home).contains("明天一起去复诊吗"));
        assertTrue(texts(home).contains("星悦上海客服\n您好，已为您预约周六上午\n"));
        assertFalse(texts(home).contains("聊天未登录"));
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.loin_yi).getVisibility());
        assertTrue(texts(home).contains("服务会员"));
    }

    @Test
    public void accountSignedUpByCodeIsLoggedInAgainAtTheNextStart() {
        RegistActivity regist = LoginTest.passCaptcha(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000009");
        LoginTest.enterCode(regist, server.store().smsCode("13900000009"), "A10001");
        waitFor(regist::isFinishing);
        String id = server.store().userByMobile("13900000009").id;
        // A new start of the app: nothing in memory, what the sign-up saved on the device.
        MyApplication.loginInfo = null;
        JMessageClient.logout();

        HomeActivity home = startApp();
        assertEquals(id, MyApplication.loginInfo.getData().getId());
        home.findViewById(R.id.tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.loin_yi).getVisibility());
        assertTrue(texts(home).contains("用户0009"));
    }

    /** A saved login replayed at start (the server and the IM both let the user in) opens one main page. */
    @Test
    public void savedLoginOpensTheMainPageOnce() throws Exception {
        login("13800000001", "123456");
        MyApplication.loginInfo = null;
        JMessageClient.logout();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> root.isFinishing() && JMessageClient.getMyInfo() != null);
        shadowOf(Looper.getMainLooper()).idle();                // the IM login's answer
        int homes = 0;
        for (Intent next; (next = shadowOf(root).getNextStartedActivity()) != null; ) {
            if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) homes++;
        }
        assertEquals(1, homes);
    }
}
