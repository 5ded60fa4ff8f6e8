package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.me.MinePersonalDataActivity;
import com.seltera.sunmesing.activity.me.MinePhoneDateActivity;
import com.seltera.sunmesing.activity.me.MineSettngActivity;
import com.seltera.sunmesing.db.AreaDB;
import com.seltera.sunmesing.widget.wheel.WheelView;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.User;

/** Profile and avatar; phone number and password. */
public class ProfileTest extends MeScreens {

    private MineSettngActivity settings() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.username_tv).equals("张美丽"));
        click(home, R.id.layout_setting);
        return next(home, MineSettngActivity.class);
    }

    /** 个人资料 opened from the settings, its profile loaded. */
    private static MinePersonalDataActivity personalData(MineSettngActivity settings) {
        click(settings, R.id.ll_personal_data);
        MinePersonalDataActivity profile = next(settings, MinePersonalDataActivity.class);
        waitFor(() -> text(profile, R.id.tv_phone).equals("13800000001"));
        return profile;
    }

    /** 个人资料 opened from the settings, with a photo waiting in the album for the avatar row. */
    private MinePersonalDataActivity personalDataWithAPickedAvatar() throws Exception {
        MinePersonalDataActivity profile = personalData(settings());
        File photo = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        Album.setPickedPaths(Collections.singletonList(photo.getPath()));
        return profile;
    }

    @Test
    public void editsTheProfileAndUploadsAnAvatarFromTheAlbum() throws Exception {
        MinePersonalDataActivity profile = personalDataWithAPickedAvatar();
        assertEquals("爱美丽，爱生活", text(profile, R.id.et_autograph));

        setText(profile, R.id.et_email, "meili@example.com");
        setText(profile, R.id.et_autograph, "今天也要美美的");
        click(profile, R.id.ll_personal_data);     // the avatar row: pick, upload, then save
        waitFor(profile::isFinishing);

        User me = server.store().user("1001");
        assertTrue(me.imgUrl, me.imgUrl.startsWith("/upload/live/"));
        assertEquals("meili@example.com", me.email);
        assertEquals("今天也要美美的", me.signature);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The avatar's upload is answered on a network thread: the profile is read and saved on the main thread, not there. */
    @Test
    public void anAvatarUploadSavesTheProfileOnTheMainThread() throws Exception {
        MinePersonalDataActivity profile = personalDataWithAPickedAvatar();
        setText(profile, R.id.et_email, "meili@example.com");
        String before = server.store().user("1001").email;
        Dialog shown = ShadowDialog.getLatestDialog();
        profile.findViewById(R.id.ll_personal_data).performClick();
        for (int turns = 0; ShadowDialog.getLatestDialog() == shown && turns < 10; turns++) {
            shadowOf(Looper.getMainLooper()).runOneTask();      // the album answers, the upload starts
        }
        // the main thread stays busy (its loop does not run) while the upload is answered: nothing is saved meanwhile
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(before, server.store().user("1001").email);
        waitFor(profile::isFinishing);
        assertEquals("meili@example.com", server.store().user("1001").email);
    }

    /** The network drops during the avatar's upload: the upload dialog closes and the failure is shown. */
    @Test
    public void aFailedAvatarUploadClosesItsDialog() throws Exception {
        MinePersonalDataActivity profile = personalDataWithAPickedAvatar();
        through("https.proxyPort", closedPort(), () -> {
            click(profile, R.id.ll_personal_data);
            waitForTip("上传图片失败！");
        });
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** Saved, with no new avatar, before the profile has loaded: the save goes through. */
    @Test
    public void savesBeforeTheProfileHasLoaded() throws Exception {
        MineSettngActivity settings = settings();
        click(settings, R.id.ll_personal_data);
        MinePersonalDataActivity profile;
        synchronized (server.store()) {        // the stand-in answers nothing meanwhile: the load is still out
            profile = next(settings, MinePersonalDataActivity.class);
            setText(profile, R.id.et_name, "美丽");
            click(profile, R.id.txt_right);
        }
        waitFor(profile::isFinishing);
        assertEquals("美丽", server.store().user("1001").realname);
    }

    /** A saved region is loaded and saved again unchanged: province, city and area stay apart;
     *  saved without its detail address, it loads back as the whole region with no detail. */
    @Test
    public void savesTheLoadedRegionAsItWas() throws Exception {
        String address = "上海市#sunmesing#浦东新区#sunmesing#世纪大道100号";
        server.store().user("1001").homeAddress = address;
        MineSettngActivity settings = settings();
        MinePersonalDataActivity profile = personalData(settings);
        click(profile, R.id.txt_right);
        waitFor(profile::isFinishing);
        assertEquals(address, server.store().user("1001").homeAddress);

        MinePersonalDataActivity again = personalData(settings);
        assertEquals("世纪大道100号", text(again, R.id.et_detail_address));
        setText(again, R.id.et_detail_address, "");
        click(again, R.id.txt_right);
        waitFor(again::isFinishing);
        MinePersonalDataActivity reopened = personalData(settings);
        assertEquals("上海市 浦东新区 ", text(reopened, R.id.et_address));
        assertEquals("", text(reopened, R.id.et_detail_address));
    }

    /** A region with a district, then one whose city has none: the first pick's district is not kept. */
    @Test
    public void aSecondRegionKeepsNoDistrictOfTheFirst() throws Exception {
        MinePersonalDataActivity profile = personalDataWithAPickedAvatar();
        new AreaDB(profile);
        AreaDB.db.execSQL("insert or replace into db_area (code, pcode, name, type) values (?, ?, ?, ?)",
                new Object[]{"441900", "440000", "东莞市", "2"});       // a city with no districts
        try {
            click(profile, R.id.et_address);        // the picker reads the regions once, here
        } finally {
            AreaDB.db.execSQL("delete from db_area where code = ?", new Object[]{"441900"});
        }
        Dialog regions = ShadowDialog.getLatestDialog();
        regions.findViewById(R.id.tvConfirm).performClick();
        assertEquals("北京市 北京市 东城区 ", text(profile, R.id.et_address));
        click(profile, R.id.et_address);
        ((WheelView) regions.findViewById(R.id.wheelview1)).setCurrentItem(6);
        ((WheelView) regions.findViewById(R.id.wheelview2)).setCurrentItem(3);
        regions.findViewById(R.id.tvConfirm).performClick();
        assertEquals("广东省 东莞市 ", text(profile, R.id.et_address));
    }

    /** The network is down when the profile is saved, then the server refuses it (the account is gone):
     *  each time the save's dialog closes and the failure is shown. */
    @Test
    public void aFailedSaveClosesItsDialog() throws Exception {
        MinePersonalDataActivity profile = personalDataWithAPickedAvatar();
        through("http.proxyPort", closedPort(), () -> {
            click(profile, R.id.txt_right);
            waitForTip("服务器请求失败");
        });
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        server.store().users().remove("1001");
        click(profile, R.id.txt_right);
        waitForTip("修改失败");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!profile.isFinishing());
    }

    @Test
    public void changesThePhoneNumberWithACodeForEachNumber() throws Exception {
        MineSettngActivity settings = settings();
        click(settings, R.id.ll_phone_date);
        MinePhoneDateActivity phone = next(settings, MinePhoneDateActivity.class);
        assertEquals("修改手机号码", text(phone, R.id.txt_title));

        setText(phone, R.id.et_mobile, "13800000001");
        click(phone, R.id.tv_code);
        waitFor(() -> server.store().smsCode("13800000001") != null);
        click(phone, R.id.tv_update);                  // no code entered yet
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        setText(phone, R.id.et_pass, server.store().smsCode("13800000001"));
        setText(phone, R.id.et_new_mobile, "13900000009");
        click(phone, R.id.tv_new_code);
        waitFor(() -> server.store().smsCode("13900000009") != null);
        setText(phone, R.id.et_new_pass, server.store().smsCode("13900000009"));
        click(phone, R.id.tv_update);

        waitForTip("更换成功！");
        assertTrue(phone.isFinishing());
        assertEquals("13900000009", server.store().user("1001").mobile);
    }

    @Test
    public void aNewPasswordThatDoesNotMatchItsRepeatIsRefused() throws Exception {
        MineSettngActivity settings = settings();
        click(settings, R.id.ll_pwd_data);
        MinePhoneDateActivity password = next(settings, MinePhoneDateActivity.class);
        assertEquals("修改密码", text(password, R.id.txt_title));
        setText(password, R.id.et_mobile, "13800000001");
        click(password, R.id.tv_code);
        waitFor(() -> server.store().smsCode("13800000001") != null);
        setText(password, R.id.et_pass, server.store().smsCode("13800000001"));

        setText(password, R.id.et_password, "meili2020");
        setText(password, R.id.et_confirm_password, "meili2002");
        click(password, R.id.tv_update);
        assertEquals("密码不一致,请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", server.store().user("1001").password);

        setText(password, R.id.et_confirm_password, "meili2020");
        click(password, R.id.tv_update);
        waitForTip("更换成功！");
        assertEquals("meili2020", server.store().user("1001").password);
    }
}
