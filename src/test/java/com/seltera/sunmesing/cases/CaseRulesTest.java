package com.seltera.sunmesing.cases;

import static com.seltera.sunmesing.cases.CaseScreens.bean;
import static com.seltera.sunmesing.cases.CaseScreens.click;
import static com.seltera.sunmesing.cases.CaseScreens.list;
import static com.seltera.sunmesing.cases.CaseScreens.photo;
import static com.seltera.sunmesing.cases.CaseScreens.rowWith;
import static com.seltera.sunmesing.cases.CaseScreens.started;
import static com.seltera.sunmesing.cases.CaseScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.CaseDetail2Activity;
import com.seltera.sunmesing.activity.cases.CaseListActivity;
import com.seltera.sunmesing.activity.cases.CaseQianActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseOneActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseTwolActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.activity.meigou.YmBaikeActivity;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules the case jobs rest on: what a case needs, who may add to it, editing marks and deleting. */
public class CaseRulesTest extends AppTest {

    /** The harmless mistake: going on without a project chosen. */
    @Test
    public void caseWithNoProjectChosenIsStopped() throws Exception {
        login("13800000001", "123456");
        WriteCaseOneActivity one = Robolectric.buildActivity(WriteCaseOneActivity.class).setup().get();
        click(one.findViewById(R.id.txt_right));
        assertEquals("请填写所做项目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void caseWithNoPhotoIsStopped() throws Exception {
        login("13800000001", "123456");
        WriteCaseOneActivity one = Robolectric.buildActivity(WriteCaseOneActivity.class).setup().get();
        click(one.findViewById(R.id.ll_project));
        ArrayList<CaseProjectBean.DataBean> beans = new ArrayList<>();
        beans.add(bean("{\"id\":11,\"name\":\"双眼皮\",\"code\":\"C101\"}", CaseProjectBean.DataBean.class));
        shadowOf(one).receiveResult(started(one, YmBaikeActivity.class), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("pathList", list("双眼皮")).putParcelableArrayListExtra("bean", beans));
        click(one.findViewById(R.id.txt_right));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void recordWithNoTextIsStoppedAndALoggedOutUserIsSentToLogIn() throws Exception {
        Intent stepTwo = new Intent().putExtra("operationDate", "2026-01-05").putExtra("catalogName", "双眼皮")
                .putExtra("catalogId", "C101").putStringArrayListExtra("pictures", list("/upload/live/1.png"));
        WriteCaseTwolActivity loggedOut = Robolectric.buildActivity(WriteCaseTwolActivity.class, stepTwo).setup().get();
        click(loggedOut.findViewById(R.id.txt_right));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(loggedOut, LoginActivity.class);

        login("13800000001", "123456");
        WriteCaseTwolActivity two = Robolectric.buildActivity(WriteCaseTwolActivity.class, stepTwo).setup().get();
        click(two.findViewById(R.id.txt_right));
        assertEquals("请填写发布的内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("cases", JsonObject.class).size());
    }

    @Test
    public void recordAddedFromTheCasePageShowsUnderIt() throws Exception {
        login("13800000001", "123456");
        CaseDetail2Activity page = Robolectric.buildActivity(CaseDetail2Activity.class,
                new Intent().putExtra("caseId", "2002")).setup().get();
        waitFor(() -> texts(page).contains("刚打完，有一点点肿"));
        tap(page.getWindow().getDecorView(), "添加记录");
        WriteCaseTwolActivity two = Robolectric.buildActivity(WriteCaseTwolActivity.class,
                started(page, WriteCaseTwolActivity.class)).setup().get();
        ((EditText) two.findViewById(R.id.et_context)).setText("第三天基本消肿了");
        click(two.findViewById(R.id.txt_right));
        waitFor(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        CaseDetail2Activity again = Robolectric.buildActivity(CaseDetail2Activity.class,
                started(two, CaseDetail2Activity.class)).setup().get();
        waitFor(() -> texts(again).contains("第三天基本消肿了"));
        assertTrue(texts(again).contains("刚打完，有一点点肿"));
    }

    @Test
    public void onlyTheAuthorAddsRecordsToACase() throws Exception {
        login("13800000001", "123456");
        CaseDetail2Activity page = Robolectric.buildActivity(CaseDetail2Activity.class,
                new Intent().putExtra("caseId", "2001")).setup().get();
        waitFor(() -> texts(page).contains("李小花"));
        tap(page.getWindow().getDecorView(), "添加记录");
        WriteCaseTwolActivity two = Robolectric.buildActivity(WriteCaseTwolActivity.class,
                started(page, WriteCaseTwolActivity.class)).setup().get();
        ((EditText) two.findViewById(R.id.et_context)).setText("我也想做");
        click(two.findViewById(R.id.txt_right));
        waitFor(() -> "只能给自己的案例添加记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
    }

    @Test
    public void marksEditedBeforeTheOperationAreSaved() throws Exception {
        CaseQianActivity edit = editCase2002();
        click(((ViewGroup) edit.findViewById(R.id.ratingbar2)).getChildAt(3));
        assertEquals("比较满意", ((TextView) edit.findViewById(R.id.pj_operation)).getText().toString());
        click(edit.findViewById(R.id.txt_right));
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4.0, server.store().table("cases", JsonObject.class).get("2002").get("operationMark").getAsDouble(), 0);
    }

    @Test
    public void pictureReplacedBeforeTheOperationIsSavedInItsPlace() throws Exception {
        CaseQianActivity edit = editCase2002();
        ImageView first = edit.findViewById(R.id.iv_img01);
        waitFor(() -> first.getDrawable() != null);
        Drawable before = first.getDrawable();
        Album.setPickedPaths(list(photo("replaced")));
        click(first);
        waitFor(() -> first.getDrawable() != before && first.getDrawable() instanceof BitmapDrawable);
        click(edit.findViewById(R.id.txt_right));
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        String pictures = server.store().table("cases", JsonObject.class).get("2002").get("pictures").getAsString();
        assertTrue(pictures, pictures.matches("/upload/live/[^#]+"));
    }

    /** 张美丽 opens her case 2002 and taps 编辑: its before-the-operation page. */
    private CaseQianActivity editCase2002() throws Exception {
        login("13800000001", "123456");
        CaseDetail2Activity page = Robolectric.buildActivity(CaseDetail2Activity.class,
                new Intent().putExtra("caseId", "2002")).setup().get();
        waitFor(() -> texts(page).contains("刚打完，有一点点肿"));
        tap(page.getWindow().getDecorView(), "编辑");
        return Robolectric.buildActivity(CaseQianActivity.class, started(page, CaseQianActivity.class)).setup().get();
    }

    @Test
    public void caseDeletedFromMyListIsGone() throws Exception {
        login("13800000001", "123456");
        CaseListActivity cases = Robolectric.buildActivity(CaseListActivity.class).setup().get();
        waitFor(() -> texts(cases).contains("玻尿酸丰唇"));
        // the row's swipe menu
        ViewGroup row = (ViewGroup) rowWith(cases.findViewById(R.id.recycler_view), "玻尿酸丰唇");
        click(CaseScreens.withText(row.getChildAt(2), "删除"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !texts(cases).contains("玻尿酸丰唇"));
        assertFalse(server.store().table("cases", JsonObject.class).containsKey("2002"));
    }
}
