package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.card.TicketsDetailsActivity;
import com.seltera.sunmesing.activity.me.AboutOurActivity;
import com.seltera.sunmesing.activity.me.ComplaintActivity;
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.me.H5TitleActivity;
import com.seltera.sunmesing.activity.me.JsMethodObjectActivity;
import com.seltera.sunmesing.activity.me.KeFuH5ctivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

/** Customer service, complaints and the info pages; the H5 screens and their JS bridge. */
public class ServiceAndH5Test extends MeScreens {

    private HomeActivity meTabOf1001() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.yqm_tv).equals("A10001"));
        return home;
    }

    private static String loaded(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void customerServiceChatsAndTheInfoPagesOpen() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "客服中心");
        KeFuH5ctivity service = next(home, KeFuH5ctivity.class);
        assertEquals("http://activity.support-desk.example/kefu1.html?userId=1001", loaded(service));
        click(service, R.id.layout_kefu);                      // 在线客服: the desk of my branch
        Intent toDesk = started(service, ChatJGActivity.class);
        assertEquals("9001", toDesk.getStringExtra(MyApplication.TARGET_ID));

        clickText(home.findViewById(R.id.recyclerview), "用户保障");
        H5TitleActivity protection = next(home, H5TitleActivity.class);
        assertEquals("用户保障", text(protection, R.id.txt_title));
        assertTrue(loaded(protection).endsWith("/user_protection.png?userId=1001"));

        clickText(home.findViewById(R.id.recyclerview), "关于我们");
        AboutOurActivity about = next(home, AboutOurActivity.class);
        assertEquals("http://www.company.example/about_us.html", loaded(about));

        // the app asks for the call permission in its manifest; the system grants it after 允许
        String[] asked = home.getPackageManager().getPackageInfo(home.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickText(home.findViewById(R.id.recyclerview), "联系我们");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-8820", call.getDataString());

        // the desk's chat is titled with the desk's name
        ActivityController<ChatJGActivity> desk = Robolectric.buildActivity(ChatJGActivity.class, toDesk).setup();
        waitFor(() -> "星悦上海客服".contentEquals(((TextView) desk.get().findViewById(R.id.jmui_title)).getText()));
        desk.pause().stop().destroy();
    }

    @Test
    public void aPhoneLinkWithoutASlashOnTheAboutPageDialsItsNumber() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "关于我们");
        AboutOurActivity about = next(home, AboutOurActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WebView web = about.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008208820"));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008208820", call.getDataString());
    }

    @Test
    public void anH5LinkWhoseAddressHoldsTelOpensAsAPage() throws Exception {
        login("13800000001", "123456");
        Bundle extras = new Bundle();
        extras.putString("linkUrl", "http://h5.beautymall.example/share/redbag.html");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent().putExtras(extras)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.beautymall.example/hotel/list.html"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** 用户保障, the web page opened from the 我的 tab. */
    private H5TitleActivity protectionPage() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "用户保障");
        H5TitleActivity protection = next(home, H5TitleActivity.class);
        return protection;
    }

    @Test
    public void aLinkToAnotherSiteOnTheProtectionPageOpensOutsideTheApp() throws Exception {
        H5TitleActivity protection = protectionPage();
        WebView web = protection.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.news.example/beauty.html"));
        Intent view = shadowOf(protection).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.news.example/beauty.html", view.getDataString());
    }

    @Test
    public void theProtectionPageSharesThroughItsBridge() throws Exception {
        H5TitleActivity protection = protectionPage();
        JsMethodObjectActivity bridge = (JsMethodObjectActivity) shadowOf((WebView) protection.findViewById(R.id.webView)).getJavascriptInterface("android");
        bridge.btnShare("{\"shareUrl\":\"http://h5.beautymall.example/share/redbag.html?userId=1001\","
                + "\"shareTitle\":\"新人领取2000元变美现金\",\"shareModule\":\"H5\",\"referType\":\"0\"}");
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aComplaintSentIsStored() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "客服中心");
        KeFuH5ctivity service = next(home, KeFuH5ctivity.class);
        click(service, R.id.layout_jianyi);
        ComplaintActivity complaint = next(service, ComplaintActivity.class);
        setText(complaint, R.id.et_title, "13800000001");
        setText(complaint, R.id.et_content, "预约的时间被改了也没有通知我");
        click(complaint, R.id.tv_ok);
        assertEquals("需要上传图片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("complaint", ".png");
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", photo);
        Album.setPickedPaths(Collections.singletonList(photo.getPath()));
        click(complaint, R.id.iv_img01);
        waitForTip("上传图片成功！");
        click(complaint, R.id.tv_ok);
        waitForTip("提交成功");
        assertTrue(complaint.isFinishing());

        Map<String, JsonObject> stored = server.store().table("complaints", JsonObject.class);
        assertEquals(1, stored.size());
        JsonObject c = stored.values().iterator().next();
        assertEquals("1001", c.get("userId").getAsString());
        assertEquals("预约的时间被改了也没有通知我", c.get("content").getAsString());
        assertTrue(c.get("imageUrl").getAsString().startsWith("/upload/live/"));
    }

    @Test
    public void anH5PageOpensWithTheUserAndItsBridgeJumpsSavesSharesAndCloses() throws Exception {
        login("13800000001", "123456");
        Bundle extras = new Bundle();
        extras.putString("linkUrl", "http://h5.beautymall.example/share/redbag.html");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent().putExtras(extras)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://h5.beautymall.example/share/redbag.html?userId=1001", shadowOf(web).getLastLoadedUrl());
        JsMethodObjectActivity bridge = (JsMethodObjectActivity) shadowOf(web).getJavascriptInterface("android");

        bridge.jumpTo("{\"linkType\":\"30\",\"linkUrl\":\"9000\"}");           // chat with customer service
        assertEquals("9000", started(page, ChatJGActivity.class).getStringExtra(MyApplication.TARGET_ID));
        bridge.jumpTo("{\"linkType\":\"8\",\"linkUrl\":\"301\"}");             // a card
        assertEquals("301", started(page, TicketsDetailsActivity.class).getStringExtra("Id"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.saveImg("http://api.beautymall.example/upload/UConfirmPayserProtection/user_protection.png");
        waitForTip("保存成功");

        int shares = server.store().table("shares", Object.class).size();
        bridge.btnShare("{\"shareUrl\":\"http://h5.beautymall.example/share/redbag.html?userId=1001\","
                + "\"shareTitle\":\"新人领取2000元变美现金\",\"shareModule\":\"H5\",\"referType\":\"0\"}");
        waitFor(() -> server.store().table("shares", Object.class).size() == shares + 1);

        bridge.finishBack();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
