package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.login.RegistActivity;
import com.seltera.sunmesing.activity.me.MyFriendListActivity;
import com.seltera.sunmesing.activity.me.MyFriendsActivity;
import com.seltera.sunmesing.activity.me.MyIdentityActivity;
import com.seltera.sunmesing.start.LoginTest;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Inviting friends and their rewards; identity verification. */
public class FriendsAndIdentityTest extends MeScreens {

    private HomeActivity meTabOf(String mobile, String password) throws Exception {
        login(mobile, password);
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.yqm_tv).length() > 0);
        return home;
    }

    private static void pickPhoto() throws Exception {
        File photo = File.createTempFile("idcard", ".png");
        ImageIO.write(new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB), "png", photo);
        Album.setPickedPaths(Collections.singletonList(photo.getPath()));
    }

    @Test
    public void invitingFriendsShowsThePosterTheFiguresAndTheRewards() throws Exception {
        for (String friend : new String[]{"13900000011", "13900000012"}) {     // two friends sign up with A10001
            RegistActivity regist = LoginTest.passCaptcha(Robolectric.buildActivity(LoginActivity.class).setup().get(), friend);
            LoginTest.enterCode(regist, server.store().smsCode(friend), "A10001");
            waitFor(regist::isFinishing);
        }
        HomeActivity home = meTabOf("13800000001", "123456");
        clickText(home.findViewById(R.id.recyclerview), "邀请好友");
        MyFriendsActivity friends = next(home, MyFriendsActivity.class);
        waitFor(() -> ((ImageView) friends.findViewById(R.id.friend_img)).getDrawable() != null);  // background + QR code
        assertEquals("3", text(friends, R.id.tv_people));      // 李小花 and the two signed up with A10001
        assertEquals("600", text(friends, R.id.tv_money));

        click(friends, R.id.ll_layout);
        MyFriendListActivity rewards = next(friends, MyFriendListActivity.class);
        waitForText(rewards, "+200");
        assertEquals("推荐有奖", text(rewards, R.id.txt_title));
        for (String friend : new String[]{"138****0002", "139****0011", "139****0012"}) {
            assertTrue(texts(rewards).contains(friend + "(邀请奖励)"));
        }

        int shares = server.store().table("shares", Object.class).size();
        click(friends, R.id.fab_button);                       // share the poster
        waitFor(() -> server.store().table("shares", Object.class).size() == shares + 1);
    }

    @Test
    public void verifiesTheIdentityWithBothPhotosOfTheCard() throws Exception {
        HomeActivity home = meTabOf("13800000001", "123456");
        clickText(home.findViewById(R.id.recyclerview), "身份认证");
        MyIdentityActivity identity = next(home, MyIdentityActivity.class);
        waitFor(() -> identity.findViewById(R.id.rz_wei).getVisibility() == View.VISIBLE);  // never applied

        setText(identity, R.id.et_name, "张美丽");
        setText(identity, R.id.et_identity, "31011519900520432X");
        click(identity, R.id.tv_identity);
        assertEquals("身份证照不能为空！", ShadowToast.getTextOfLatestToast());
        pickPhoto();
        click(identity, R.id.iv_img01);
        waitForTip("上传图片成功！");
        ShadowToast.reset();
        pickPhoto();
        click(identity, R.id.iv_img02);
        waitForTip("上传图片成功！");
        click(identity, R.id.tv_identity);
        waitForTip("提交审核成功!");
        assertEquals(View.GONE, identity.findViewById(R.id.tv_identity).getVisibility());

        JsonObject saved = server.store().table("identityVerifications", JsonObject.class).get("1001");
        assertNotNull(saved);
        assertEquals(1, saved.get("status").getAsInt());
        assertTrue(saved.get("cardImage_B").getAsString().startsWith("/upload/live/"));
    }

    @Test
    public void aPhotoOfTheCardIsUploadedOverTls() throws Exception {
        HomeActivity home = meTabOf("13800000001", "123456");
        clickText(home.findViewById(R.id.recyclerview), "身份认证");
        MyIdentityActivity identity = next(home, MyIdentityActivity.class);
        waitFor(() -> identity.findViewById(R.id.rz_wei).getVisibility() == View.VISIBLE);
        pickPhoto();
        click(identity, R.id.iv_img01);
        waitForTip("上传图片成功！");
        assertTrue(server.received.contains("https://api.backend.example/api/image/uploadimg"));
    }

    @Test
    public void aRefusedVerificationIsShownAndAWrongCardNumberIsRefusedAgain() throws Exception {
        HomeActivity home = meTabOf("13800000002", "654321");
        clickText(home.findViewById(R.id.recyclerview), "身份认证");
        MyIdentityActivity identity = next(home, MyIdentityActivity.class);
        waitForText(identity, "认证失败，请仔细核对认证信息");
        click(identity, R.id.renzheng_ok);                     // 重新提交
        assertEquals(View.VISIBLE, identity.findViewById(R.id.rz_wei).getVisibility());

        setText(identity, R.id.et_name, "李小花");
        setText(identity, R.id.et_identity, "33010219950808");
        for (int id : new int[]{R.id.iv_img01, R.id.iv_img02}) {
            ShadowToast.reset();
            pickPhoto();
            click(identity, id);
            waitForTip("上传图片成功！");
        }
        click(identity, R.id.tv_identity);
        waitForTip("身份证号格式不正确");
        assertEquals(2, server.store().table("identityVerifications", JsonObject.class).get("1002").get("status").getAsInt());
    }
}
