package com.seltera.sunmesing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.WeChat;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.login.RegistActivity;
import com.seltera.sunmesing.okgo.bean.WeiXinLoginBean;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.User;

/**
 * Log in with WeChat (LoginActivity's WeChat icon → WeChat's answer to wxapi.WXEntryActivity → OAuthLogin); a
 * WeChat user without a phone binds one (LoginActivity "bean" → RegistActivity type 3 → BindWxUser).
 */
public class WeChatBindTest extends AppTest {

    /** The login screen's WeChat icon tapped (agreement ticked), then WeChat answers with a sign-in code for openid. */
    private WXEntryActivity weChatIcon(LoginActivity login, String openid) {
        ((CheckBox) login.findViewById(R.id.iv_select)).setChecked(true);
        login.findViewById(R.id.iv_weixin).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = server.store().issueWxCode(openid);
        resp.state = "none";
        resp.transaction = "login";
        return Robolectric.buildActivity(WXEntryActivity.class, WeChat.answer(resp, null)).setup().get();
    }

    @Test
    public void boundWeChatSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = weChatIcon(login, "o-wx-1002");
        waitFor(() -> entry.isFinishing() && login.isFinishing());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1002", MyApplication.loginInfo.getData().getId());
        assertEquals("1002", SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getUserId());
        assertEquals("李小花", SharedPreferencesUtils.get(MyApplication.getInstance(), null, "userName", ""));
    }

    private static WeiXinLoginBean weChatUser() {
        return new Gson().fromJson("{\"wxOAuthUser\":{\"openid\":\"o-wx-777\",\"unionid\":\"u-wx-777\","
                + "\"nickname\":\"小桃\",\"sex\":2,\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"country\":\"CN\","
                + "\"headimgurl\":\"http://img.example/wx777.png\"}}", WeiXinLoginBean.class);
    }

    @Test
    public void weChatUserBindsNewPhone() {
        WXEntryActivity entry = weChatIcon(Robolectric.buildActivity(LoginActivity.class).setup().get(), "o-wx-777");
        Intent[] bind = new Intent[1];
        waitFor(() -> (bind[0] = shadowOf(entry).getNextStartedActivity()) != null);
        assertNull(MyApplication.loginInfo);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, bind[0]).setup().get();
        assertEquals(View.INVISIBLE, login.findViewById(R.id.iv_weixin).getVisibility());

        RegistActivity regist = LoginTest.passCaptcha(login, "13700000007");
        assertEquals("3", regist.getIntent().getStringExtra("type"));
        LoginTest.enterCode(regist, server.store().smsCode("13700000007"), "");
        waitFor(regist::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        User bound = server.store().userByOpenid("o-wx-777");
        assertEquals("13700000007", bound.mobile);
        assertEquals("小桃", bound.realname);
        assertEquals(bound.id, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getUserId());
        assertEquals("小桃", SharedPreferencesUtils.get(MyApplication.getInstance(), null, "userName", ""));
    }

    @Test
    public void weChatBoundToAnotherPhoneIsRefused() {
        server.store().user("1002").openid = "o-wx-777";
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        intent.putExtra("bean", weChatUser());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        RegistActivity regist = LoginTest.passCaptcha(login, "13800000001");
        LoginTest.enterCode(regist, server.store().smsCode("13800000001"), "");
        waitFor(() -> "该微信已绑定其他手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, server.store().user("1001").openid);
    }
}
