package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static com.seltera.sunmesing.home.HomeScreens.tap;
import static com.seltera.sunmesing.home.HomeScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.FenLeiActivity;
import com.seltera.sunmesing.activity.me.H5Activity;
import com.seltera.sunmesing.activity.home.HomeMoreActivity;
import com.seltera.sunmesing.activity.home.ReleaseDetailActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The home feed — banners, category icons, the notice and the diary waterfall by tag. */
public class HomeFeedTest extends AppTest {

    @Test
    public void feedShowsTheStandInsDataAndEachTapOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the diaries, the notice and the category icons come in separate answers
        waitFor(() -> texts(home).contains("开眼角恢复日记") && texts(home).contains("双十一医美狂欢节，全场项目低至5折")
                && texts(home).contains("美妆商城"));
        String shown = texts(home);
        assertTrue(shown.contains("双十一医美狂欢节，全场项目低至5折"));
        assertTrue(shown.contains("眼部") && shown.contains("美妆商城"));
        assertTrue(shown.contains("双眼皮术后一个月，眼睛有神多了"));
        assertFalse(shown.contains("玻尿酸填充苹果肌记录"));

        tap(home, "玻尿酸");
        waitFor(() -> texts(home).contains("玻尿酸填充苹果肌记录"));
        assertFalse(texts(home).contains("开眼角恢复日记"));

        RecyclerView diaries = home.findViewById(R.id.home_listView);
        click(diaries.getChildAt(0));
        assertEquals("5002", started(home, ReleaseDetailActivity.class).getStringExtra("id"));

        Banner banner = home.findViewById(R.id.banner);
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals("3", started(home, HomeMoreActivity.class).getStringExtra("key"));

        click(home.findViewById(R.id.mess_content));
        assertEquals("http://api.beautymall.example/activityRule.html", started(home, H5Activity.class).getStringExtra("linkUrl"));

        click(icon(home, "眼部"));
        Intent category = started(home, FenLeiActivity.class);
        assertEquals("C1", category.getStringExtra("id"));
        click(icon(home, "美妆商城"));
        started(home, ShoppingActivity.class);
    }

    @Test
    public void aTagWithoutDiariesShowsTheEmptyNote() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> texts(home).contains("开眼角恢复日记"));
        tap(home, "瘦脸针");
        waitFor(() -> texts(home).contains("暂无心得"));
        assertFalse(texts(home).contains("开眼角恢复日记"));
    }

    @Test
    public void sevenCategoryIconsAreAllShown() {
        server.store().table("homeTags", JsonObject.class).keySet().removeAll(Arrays.asList("7", "8", "9"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> texts(home).contains("开眼角恢复日记") && texts(home).contains("美妆商城"));
        assertTrue(texts(home).contains("眼部") && texts(home).contains("胸部整形"));
        assertFalse(texts(home).contains("抗衰老"));
    }

    /** A category icon's picture, which takes the tap. */
    private static View icon(HomeActivity home, String name) {
        View label = withText(home.getWindow().getDecorView(), name);
        return ((View) label.getParent()).findViewById(R.id.item_image);
    }
}
