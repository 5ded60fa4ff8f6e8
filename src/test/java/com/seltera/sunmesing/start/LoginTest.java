package com.seltera.sunmesing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.login.RegistActivity;
import com.seltera.sunmesing.activity.me.MineProtocolActivity;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.User;

/** Log in or sign up with a phone number, the captcha and the SMS code. */
public class LoginTest extends AppTest {

    /** Types the phone on the login screen, ticks the agreement, passes the captcha; returns the code screen. */
    public static RegistActivity passCaptcha(LoginActivity login, String mobile) {
        return codeScreen(login, mobile).get();
    }

    /** As passCaptcha, handing back the code screen's controller. */
    static ActivityController<RegistActivity> codeScreen(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.iv_select)).setChecked(true);
        login.findViewById(R.id.tv_code).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(RegistActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(RegistActivity.class, next[0]).setup();
    }

    /** Enters the code (and the invite code when the row shows) and taps the button. */
    public static void enterCode(RegistActivity regist, String code, String inviteCode) {
        ((EditText) regist.findViewById(R.id.et_mobile)).setText(code);
        ((EditText) regist.findViewById(R.id.et_yqm)).setText(inviteCode);
        regist.findViewById(R.id.tv_register).performClick();
    }

    @Test
    public void newPhoneSignsUpWithInviteCodeThenLogsInWithCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityController<RegistActivity> screen = codeScreen(login, "13900000009");
        RegistActivity regist = screen.get();
        assertEquals("0", regist.getIntent().getStringExtra("type"));
        assertTrue(texts(regist).contains("输入手机验证码和推荐人提供的6位邀请码"));

        enterCode(regist, server.store().smsCode("13900000009"), "A10001");
        waitFor(regist::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // the closed screen's 60-second code timer ticks on for two seconds without a crash
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        User created = server.store().userByMobile("13900000009");
        assertEquals("A10001", created.refShareCode);
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        assertEquals(created.id, sp.getUserId());
        assertEquals("星悦上海旗舰店", MyApplication.loginInfo.getData().getRefBranchName());

        // Later the same phone logs in with a new code: no invite-code row.
        sp.setUSER("");
        MyApplication.loginInfo = null;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity codeScreen = passCaptcha(again, "13900000009");
        assertEquals("1", codeScreen.getIntent().getStringExtra("type"));
        enterCode(codeScreen, server.store().smsCode("13900000009"), "");
        waitFor(codeScreen::isFinishing);
        assertEquals(created.id, MyApplication.loginInfo.getData().getId());
        assertTrue(sp.getUSER().contains(created.id));
    }

    @Test
    public void codeIsSentOnlyAfterTheAgreementIsTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000009");
        login.findViewById(R.id.tv_code).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先同意用户协议！", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().smsCode("13900000009"));

        login.findViewById(R.id.tv_xy).performClick();
        Intent agreement = shadowOf(login).getNextStartedActivity();
        MineProtocolActivity page = Robolectric.buildActivity(MineProtocolActivity.class, agreement).setup().get();
        assertEquals("用户协议\n", texts(page));
    }

    @Test
    public void unknownInviteCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity regist = passCaptcha(login, "13900000008");
        enterCode(regist, server.store().smsCode("13900000008"), "ZZZZZZ");
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().userByMobile("13900000008"));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity regist = passCaptcha(login, "13800000002");
        String code = server.store().smsCode("13800000002");
        enterCode(regist, code.equals("000000") ? "111111" : "000000", "");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!regist.isFinishing());
        assertNull(MyApplication.loginInfo);
        assertNotNull(server.store().smsCode("13800000002"));
    }
}
