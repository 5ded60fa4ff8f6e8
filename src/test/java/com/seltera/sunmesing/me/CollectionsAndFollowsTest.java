package com.seltera.sunmesing.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.me.MyCollectionActivity;
import com.seltera.sunmesing.activity.me.MyFocusActivity;
import com.seltera.sunmesing.activity.me.MyNewsActivity;

import org.junit.Test;

/** Collections, the users I follow and my fans, from the 我的 tab. */
public class CollectionsAndFollowsTest extends MeScreens {

    private HomeActivity meTabOf1001() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.guanzhu_tv).equals("1"));
        return home;
    }

    @Test
    public void collectionsFollowsAndFansOpenFromTheMeTab() throws Exception {
        HomeActivity home = meTabOf1001();
        clickText(home.findViewById(R.id.recyclerview), "我的收藏");
        MyCollectionActivity collections = next(home, MyCollectionActivity.class);
        waitForText(collections, "王雅琴 主任医师");
        String shown = texts(collections);
        assertTrue(shown, shown.indexOf("王雅琴 主任医师\n医生") < shown.indexOf("玻尿酸丰唇 自然微笑唇\n项目"));
        assertTrue(shown, !shown.contains("水光针体验卡"));     // 李小花's

        click(home, R.id.ll_focus);
        MyFocusActivity follows = next(home, MyFocusActivity.class);
        waitForText(follows, "李小花");
        assertTrue(texts(follows).contains("李小花\n2019-10-11"));

        click(home, R.id.ll_fensi);
        MyNewsActivity fans = next(home, MyNewsActivity.class);
        assertTrue(texts(fans).contains("粉丝"));
    }

    @Test
    public void withoutFollowsTheFollowPageSaysSo() throws Exception {
        login("13800000002", "654321");
        HomeActivity home = meTab().get();
        waitFor(() -> text(home, R.id.fensi_tv).equals("1"));   // 张美丽 follows 李小花
        assertEquals("0", text(home, R.id.guanzhu_tv));
        click(home, R.id.ll_focus);
        MyFocusActivity follows = next(home, MyFocusActivity.class);
        waitFor(() -> follows.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, follows.findViewById(R.id.refreshLayout).getVisibility());
        assertTrue(texts(follows).contains("还没有关注任何人"));
    }
}
