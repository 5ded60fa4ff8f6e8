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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.BiaoQianDialogActivity;
import com.seltera.sunmesing.activity.cases.CaseDetail2Activity;
import com.seltera.sunmesing.activity.cases.CaseListActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseOneActivity;
import com.seltera.sunmesing.activity.cases.WriteCaseTwolActivity;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.meigou.YmBaikeActivity;
import com.seltera.sunmesing.beans.CaseProjectBean;
import com.seltera.sunmesing.widget.GoodsViewGroup2;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** From the main page's publish menu, a case written in two steps is listed in my cases and opens with its record. */
public class WriteCaseTest extends AppTest {

    @Test
    public void caseWrittenInTwoStepsIsListedAndOpensWithItsRecord() throws Exception {
        login("13800000001", "123456");
        HomeDialogActivity menu = publishMenu();
        click(menu.findViewById(R.id.tv_dialog_two));                // 写案例
        WriteCaseOneActivity one = Robolectric.buildActivity(WriteCaseOneActivity.class,
                started(menu, WriteCaseOneActivity.class)).setup().get();

        // the project comes back from the encyclopedia picker (#35) as names and their catalogue beans
        click(one.findViewById(R.id.ll_project));
        Intent picker = started(one, YmBaikeActivity.class);
        ArrayList<CaseProjectBean.DataBean> beans = new ArrayList<>();
        beans.add(bean("{\"id\":11,\"name\":\"双眼皮\",\"code\":\"C101\"}", CaseProjectBean.DataBean.class));
        beans.add(bean("{\"id\":12,\"name\":\"隆鼻\",\"code\":\"C103\"}", CaseProjectBean.DataBean.class));
        shadowOf(one).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("pathList", list("双眼皮")).putParcelableArrayListExtra("bean", beans));
        assertEquals("双眼皮", ((TextView) one.findViewById(R.id.tv_project)).getText().toString());

        // a tag from the tag dialog (#84)
        click(one.findViewById(R.id.ll_biaoqian));
        Intent tagScreen = started(one, BiaoQianDialogActivity.class);
        BiaoQianDialogActivity tags = Robolectric.buildActivity(BiaoQianDialogActivity.class, tagScreen).setup().get();
        GoodsViewGroup2 group = tags.findViewById(R.id.goods_viewgroup);
        waitFor(() -> group.getChildCount() > 0);
        tap(group, "隆鼻");
        click(tags.findViewById(R.id.btn_buy));
        shadowOf(one).receiveResult(tagScreen, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("隆鼻", ((TextView) one.findViewById(R.id.tv_biaoqian)).getText().toString());

        // a before photo from the album, uploaded; then the next step
        Album.setPickedPaths(list(photo("before")));
        click(one.findViewById(R.id.iv_img01));
        waitFor(() -> {
            click(one.findViewById(R.id.txt_right));
            return shadowOf(one).peekNextStartedActivity() != null;
        });
        Intent stepTwo = started(one, WriteCaseTwolActivity.class);
        assertEquals("C101", stepTwo.getStringExtra("catalogId"));

        WriteCaseTwolActivity two = Robolectric.buildActivity(WriteCaseTwolActivity.class, stepTwo).setup().get();
        ((EditText) two.findViewById(R.id.et_context)).setText("术前面诊完，约了下周手术");
        click(two.findViewById(R.id.txt_right));
        waitFor(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        String caseId = started(two, CaseDetail2Activity.class).getStringExtra("caseId");
        assertTrue(two.isFinishing());

        // my cases list it, waiting for review, with one record; tapping it opens the case with the record
        CaseListActivity cases = Robolectric.buildActivity(CaseListActivity.class).setup().get();
        waitFor(() -> texts(cases).contains("双眼皮"));
        assertTrue(texts(cases).contains("记录篇数：1篇"));
        click(rowWith(cases.findViewById(R.id.recycler_view), "双眼皮").findViewById(R.id.ll_case_record));
        Intent opened = started(cases, CaseDetail2Activity.class);
        assertEquals(caseId, opened.getStringExtra("caseId"));
        CaseDetail2Activity detail = Robolectric.buildActivity(CaseDetail2Activity.class, opened).setup().get();
        waitFor(() -> texts(detail).contains("术前面诊完，约了下周手术"));
        assertTrue(texts(detail).contains("张美丽"));
        assertFalse(server.store().table("pictures", byte[].class).isEmpty());
    }
}
