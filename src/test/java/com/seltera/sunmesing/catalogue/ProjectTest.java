package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.QRCodeActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.me.MyCollectionActivity;
import com.seltera.sunmesing.activity.meigou.YmDetailActivity;
import com.seltera.sunmesing.activity.meigou.YmPropertyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A project's page: its details, properties, and collecting it. */
public class ProjectTest extends AppTest {

    @Test
    public void projectPageShowsDetailsAndCollectingKeepsItInMyCollections() throws Exception {
        login("13800000001", "123456");
        YmDetailActivity page = Robolectric.buildActivity(YmDetailActivity.class, project("9001")).setup().get();
        // the hospital block is filled by a second request, so wait for it too
        waitFor(() -> texts(page).contains("韩式双眼皮") && texts(page).contains("星悦医疗美容医院"));
        assertTrue(texts(page).contains("5800.00-6800"));
        assertTrue(texts(page).contains("¥500.00"));

        page.findViewById(R.id.ll_properties).performClick();
        Intent props = shadowOf(page).getNextStartedActivity();
        YmPropertyActivity properties = Robolectric.buildActivity(YmPropertyActivity.class, props).setup().get();
        assertTrue(texts(properties).contains("局部麻醉"));

        page.findViewById(R.id.tv_collection).performClick();
        waitFor(() -> page.findViewById(R.id.tv_collection2).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> texts(mine).contains("韩式双眼皮"));
        assertTrue(texts(mine).contains("项目"));
    }

    /** The QR poster (commodity.QRCodeActivity) opened from the page: 保存图片 stays in the window on both tabs. */
    @Test
    public void qrPosterKeepsSaveOnScreenOnBothTabs() throws Exception {
        login("13800000001", "123456");
        YmDetailActivity page = Robolectric.buildActivity(YmDetailActivity.class, project("9001")).setup().get();
        waitFor(() -> texts(page).contains("韩式双眼皮"));
        page.findViewById(R.id.iv_qr_code).performClick();
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        waitFor(() -> code.getDrawable() != null);
        assertShown(code);
        assertShown(qr.findViewById(R.id.ll_save));
        qr.findViewById(R.id.ll_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("截图成功"));

        shadowOf(Looper.getMainLooper()).idle();   // the debounced taps take the next one after this
        qr.findViewById(R.id.ll_simple_qrcode).performClick();
        assertShown(qr.findViewById(R.id.iv_img_qrcode));
        assertFalse(code.isShown());
        assertShown(qr.findViewById(R.id.ll_save));
    }

    @Test
    public void collectingAgainTakesItOut() throws Exception {
        login("13800000001", "123456");
        YmDetailActivity page = Robolectric.buildActivity(YmDetailActivity.class, project("9003")).setup().get();
        waitFor(() -> texts(page).contains("玻尿酸丰唇"));
        page.findViewById(R.id.tv_collection).performClick();
        waitFor(() -> page.findViewById(R.id.tv_collection2).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tv_collection2).performClick();
        waitFor(() -> page.findViewById(R.id.tv_collection).getVisibility() == View.VISIBLE);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectWithoutPropertiesSaysSo() {
        YmDetailActivity page = Robolectric.buildActivity(YmDetailActivity.class, project("9004")).setup().get();
        waitFor(() -> texts(page).contains("瘦脸针"));
        page.findViewById(R.id.ll_properties).performClick();
        assertEquals("暂无小档案信息~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingNeedsALogin() {
        YmDetailActivity page = Robolectric.buildActivity(YmDetailActivity.class, project("9001")).setup().get();
        waitFor(() -> texts(page).contains("韩式双眼皮"));
        page.findViewById(R.id.tv_collection).performClick();
        assertEquals(page.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A project's page as the category lists open it (FenLeiThreeAdapter: Id, activityId 0, type 1). */
    static Intent project(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), YmDetailActivity.class);
        i.putExtra("Id", id);
        i.putExtra("activityId", 0);
        i.putExtra("type", 1);
        return i;
    }
}
