package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.me.ChangeRecommenderActivity;
import com.seltera.sunmesing.activity.me.DefaultStoreActivity;
import com.seltera.sunmesing.activity.me.MineSettngActivity;
import com.seltera.sunmesing.activity.me.RevisingHistoryActivity;
import com.seltera.sunmesing.activity.me.SalesStatisticsActivity;
import com.seltera.sunmesing.activity.me.TrusteeshipActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.utils.CommomDialog;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Settings, changing the referrer, the default and the entrusted shop, sales statistics. */
public class SettingsTest extends MeScreens {

    private static final String APK = "http://api.beautymall.example/download/sunmesing-2.1.0.apk";

    private MineSettngActivity settings(String mobile, String password) throws Exception {
        login(mobile, password);
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.yqm_tv).length() > 0);
        click(home, R.id.layout_setting);
        MineSettngActivity settings = next(home, MineSettngActivity.class);
        waitFor(() -> text(settings, R.id.phone_tv).length() > 0);
        return settings;
    }

    /** A new user without a referrer, signed up through the app's own API with the code the store sent. */
    private void signUp(String mobile, String password) {
        GetApi.VerificationCode("3", mobile);
        GetApi.Register("3", mobile, server.store().smsCode(mobile), password);
    }

    private static File photo() throws Exception {
        File photo = File.createTempFile("proof", ".png");
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    @Test
    public void settingsEnterAReferralCodeCheckTheVersionAndClearTheCache() throws Exception {
        signUp("13800000003", "333333");
        MineSettngActivity settings = settings("13800000003", "333333");
        assertEquals("400-820-8820", text(settings, R.id.phone_tv));
        assertEquals("版本2.0.0", text(settings, R.id.tv_version));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_fws).getVisibility());   // not a service member

        click(settings, R.id.ll_update);                       // 推荐人: no referrer yet, so a code is asked for
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_commom_content)).setText("A10001");
        ask.findViewById(R.id.tv_commom_submit).performClick();
        waitForTip("设置成功");
        assertEquals("张美丽", text(settings, R.id.tv_yqm));
        assertEquals("A10001", server.store().userByMobile("13800000003").refShareCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.ll_ser_feedback);                 // 检查更新: 2.1.0 is out
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(update).getTitle().toString().contains("2.1.0"));
        // No app market here, only a browser: the package is downloaded from the stand-in
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(APK));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(browse, browser);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(APK, download.getDataString());

        click(settings, R.id.ll_cache_data);
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReferralCodeThatNobodyHasIsRefused() throws Exception {
        signUp("13800000003", "333333");
        MineSettngActivity settings = settings("13800000003", "333333");
        click(settings, R.id.ll_update);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_commom_content)).setText("ZZZ999");
        ask.findViewById(R.id.tv_commom_submit).performClick();
        waitForTip("邀请码不存在");
        assertEquals(null, server.store().userByMobile("13800000003").refShareCode);
    }

    @Test
    public void aReferralCodeDialogCancelledSetsNoReferrer() throws Exception {
        signUp("13800000003", "333333");
        MineSettngActivity settings = settings("13800000003", "333333");
        click(settings, R.id.ll_update);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_commom_content)).setText("A10001");
        ask.findViewById(R.id.tv_commom_cancel).performClick();
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(null, server.store().userByMobile("13800000003").refShareCode);
    }

    @Test
    public void aUserWithAReferrerAppliesToChangeItAndSeesTheApplications() throws Exception {
        MineSettngActivity settings = settings("13800000002", "654321");
        assertEquals("张美丽", text(settings, R.id.tv_yqm));
        click(settings, R.id.ll_update);                       // a referrer already: the change application opens
        ChangeRecommenderActivity change = next(settings, ChangeRecommenderActivity.class);
        setText(change, R.id.et_title, "更换推荐人");
        setText(change, R.id.et_content, "已搬到杭州，希望由杭州的服务商服务");
        click(change, R.id.tv_ok);
        assertEquals("需要上传图片", ShadowToast.getTextOfLatestToast());
        Album.setPickedPaths(Collections.singletonList(photo().getPath()));
        click(change, R.id.iv_img01);
        waitForTip("上传图片成功！");
        click(change, R.id.tv_ok);
        waitForTip("申请成功");
        assertTrue(change.isFinishing());

        click(change, R.id.txt_right);
        RevisingHistoryActivity history = next(change, RevisingHistoryActivity.class);
        waitForText(history, "更换推荐人");
        String shown = texts(history);
        assertTrue(shown, shown.indexOf("更换推荐人\n未审核") < shown.indexOf("申请更换推荐人\n拒绝"));
        assertTrue(shown, shown.contains("原因：请上传新推荐人的确认截图"));
    }

    @Test
    public void aSecondApplicationWaitsForTheFirst() throws Exception {
        MineSettngActivity settings = settings("13800000002", "654321");
        for (int i = 0; i < 2; i++) {
            click(settings, R.id.ll_update);
            ChangeRecommenderActivity change = next(settings, ChangeRecommenderActivity.class);
            setText(change, R.id.et_title, "更换推荐人");
            setText(change, R.id.et_content, "第" + (i + 1) + "次申请");
            Album.setPickedPaths(Collections.singletonList(photo().getPath()));
            click(change, R.id.iv_img01);
            waitForTip("上传图片成功！");
            click(change, R.id.tv_ok);
            waitForTip(i == 0 ? "申请成功" : "您已有待审核的申请");
            assertEquals(i == 0, change.isFinishing());
        }
    }

    @Test
    public void choosesTheDefaultShopAndEntrustsAShop() throws Exception {
        MineSettngActivity settings = settings("13800000001", "123456");
        click(settings, R.id.ll_pdianpu);
        DefaultStoreActivity shops = next(settings, DefaultStoreActivity.class);
        waitForText(shops, "星悦上海浦东店");
        assertTrue(texts(shops).contains("星悦上海徐汇店\n皮肤管理 · 光电美肤\n默认门店\n星悦上海静安店\n抗衰紧致 · 形体管理\n设为默认"));
        clickText(shops, "设为默认");                          // 静安店, the first shop that is not the default
        waitForTip("设置成功");
        assertEquals(1, server.store().table("serviceShops", JsonObject.class).get("2").get("isDefault").getAsInt());
        assertEquals(0, server.store().table("serviceShops", JsonObject.class).get("1").get("isDefault").getAsInt());

        click(settings, R.id.ll_trusteeship);
        TrusteeshipActivity trustee = next(settings, TrusteeshipActivity.class);
        waitForText(trustee, "星悦上海静安店");
        clickText(trustee, "星悦上海静安店");
        click(trustee, R.id.txt_right);                        // 保存
        assertTrue(trustee.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trustee).getResultCode());
        assertEquals("星悦上海静安店", shadowOf(trustee).getResultIntent().getStringExtra("name"));
        waitFor(() -> server.store().table("deposits", JsonObject.class).containsKey("1001"));
        assertEquals("S0102", server.store().table("deposits", JsonObject.class).get("1001").get("branchCode").getAsString());
    }

    @Test
    public void aShopCheckedAndUncheckedAgainIsNotTheOneEntrusted() throws Exception {
        MineSettngActivity settings = settings("13800000001", "123456");
        click(settings, R.id.ll_trusteeship);
        TrusteeshipActivity trustee = next(settings, TrusteeshipActivity.class);
        waitForText(trustee, "星悦上海静安店");
        clickText(trustee, "星悦上海静安店");
        clickText(trustee, "星悦上海浦东店");
        clickText(trustee, "星悦上海浦东店");                 // changed my mind: 静安店 only
        click(trustee, R.id.txt_right);                        // 保存
        assertTrue(trustee.isFinishing());
        assertEquals("星悦上海静安店", shadowOf(trustee).getResultIntent().getStringExtra("name"));
        waitFor(() -> server.store().table("deposits", JsonObject.class).containsKey("1001"));
        assertEquals("S0102", server.store().table("deposits", JsonObject.class).get("1001").get("branchCode").getAsString());
    }

    @Test
    public void aServiceMemberSeesTheSalesOfItsShopsByType() throws Exception {
        MineSettngActivity settings = settings("13800000001", "123456");
        waitFor(() -> settings.findViewById(R.id.ll_fws).getVisibility() == View.VISIBLE);
        click(settings, R.id.ll_fws);
        SalesStatisticsActivity sales = next(settings, SalesStatisticsActivity.class);
        waitForText(sales, "星悦上海浦东店");
        String all = texts(sales);
        assertTrue(all, all.contains("星悦上海徐汇店\n021-64801234\n8"));
        assertTrue(all, all.contains("星悦上海静安店\n021-62885678\n2"));

        click(sales, R.id.leibie_text);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = types.getContentView().findViewById(R.id.listView);
        list.performItemClick(null, 2, 2);                     // 间推
        waitFor(() -> !texts(sales).contains("星悦上海徐汇店"));
        assertEquals("间推", text(sales, R.id.leibie_text));
        assertTrue(texts(sales).contains("星悦上海静安店"));
        assertFalse(types.isShowing());
    }
}
