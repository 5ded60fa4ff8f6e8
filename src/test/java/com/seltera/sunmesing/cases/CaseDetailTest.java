package com.seltera.sunmesing.cases;

import static com.seltera.sunmesing.cases.CaseScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.activity.cases.CaseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A case opened from a link shows its author, hospital, doctor, marks and before/after records; follow and share. */
public class CaseDetailTest extends AppTest {

    @Test
    public void caseShowsItsRecordAndItsAuthorCanBeFollowed() throws Exception {
        login("13800000001", "123456");
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("linkUrl", "2001")).setup().get();
        waitFor(() -> texts(detail).contains("术后第七天拆线，消肿了一大半"));
        String shown = texts(detail);
        assertTrue(shown.contains("李小花"));
        assertTrue(shown.contains("星悦医疗美容医院") && shown.contains("王立医生") && shown.contains("陈设计师"));
        assertTrue(shown.contains("韩式双眼皮\n￥3800.00\n￥5800.00"));
        assertTrue(shown.contains("4.7分"));
        assertTrue(shown.contains("当天\n术前：单眼皮，眼睛看起来没精神\n术后第7天\n术后第七天拆线"));

        // 张美丽 already follows 李小花 (the follows seed): the first tap stops following, the second follows again
        waitFor(() -> texts(detail).contains("已关注"));
        tap(detail.getWindow().getDecorView(), "已关注");
        waitFor(() -> texts(detail).contains("+关注"));
        assertTrue("已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.getWindow().getDecorView(), "+关注");
        waitFor(() -> texts(detail).contains("已关注"));
        assertTrue("关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // sharing records the share, then the board offers WeChat first, which this device lacks
        tap(detail.getWindow().getDecorView(), "分享");
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingACaseThatDidNotLoadDoesNothing() throws Exception {
        login("13800000001", "123456");
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("linkUrl", "2999")).setup().get();
        waitFor(() -> "案例不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.getWindow().getDecorView(), "分享");
        assertEquals("案例不存在", ShadowToast.getTextOfLatestToast());
    }
}
