package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.Interaction.HeadPortraitActivity;
import com.seltera.sunmesing.activity.me.MyFocusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user's home page (#68, opened with the user's id): their diaries, follow and unfollow. */
public class UserPageTest extends InteractionTest {

    private static HeadPortraitActivity openUserPage(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadPortraitActivity.class);
        intent.putExtra("userId", userId);
        HeadPortraitActivity page = Robolectric.buildActivity(HeadPortraitActivity.class, intent).setup().get();
        waitFor(() -> texts(page).contains("开眼角恢复日记") || texts(page).contains("还没有发布日志..."));
        return page;
    }

    private static String focus(HeadPortraitActivity page) {
        return ((TextView) page.findViewById(R.id.tv_focus)).getText().toString();
    }

    @Test
    public void followShowsOnThePageAndInMyFollows() throws Exception {
        login("13800000002", "654321");
        HeadPortraitActivity page = openUserPage("1001");
        waitFor(() -> "关注".equals(focus(page)));
        String shown = texts(page);
        assertTrue(shown.contains("张美丽"));
        assertTrue(shown.contains("玻尿酸填充苹果肌记录"));
        assertFalse(shown.contains("隆鼻第一天"));   // not approved yet

        click(page, R.id.rl_focus);
        waitFor(() -> "已关注".equals(focus(page)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        waitFor(() -> texts(follows).contains("张美丽"));

        click(page, R.id.rl_focus);
        waitFor(() -> "关注".equals(focus(page)));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOwnPageCannotBeFollowed() throws Exception {
        login("13800000001", "123456");
        HeadPortraitActivity page = openUserPage("1001");
        assertEquals(View.GONE, page.findViewById(R.id.sixin_layout).getVisibility());
        click(page, R.id.rl_focus);
        assertEquals("您不能关注自己~", ShadowToast.getTextOfLatestToast());
    }
}
