package com.seltera.sunmesing.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.Share2Activity;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.activity.cases.ShareImgActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The share helpers. The share SDK stand-in taps the board's first entry (WeChat); no WeChat app is
 * installed beside the app, so a link share ends with the "not installed" tip, an image share goes through.
 */
public class ShareTest extends AppTest {

    private ShareImgActivity posterScreen() {
        Bitmap poster = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        poster.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(MyApplication.getInstance(), ShareImgActivity.class);
        intent.putExtra("bitmap", png.toByteArray());
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
    }

    @Test
    public void posterIsSharedAsAnImageToWeChat() throws Exception {
        login("13800000001", "123456");
        ShareImgActivity screen = posterScreen();
        screen.findViewById(R.id.img_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkShareFetchesTheDomainAndNeedsTheWeChatApp() throws Exception {
        login("13800000001", "123456");
        ShareImgActivity host = posterScreen();
        new ShareActivity().share(host, "7", "", "", "", "case", "3", "");
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        new Share2Activity().share(host, "7", "视频", "好看", "", "3", "http://video.example/7.mp4", "13800000001");
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutShareAsksToLogIn() {
        ShareImgActivity host = posterScreen();
        new ShareActivity().share(host, "7", "", "", "", "case", "3", "");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
