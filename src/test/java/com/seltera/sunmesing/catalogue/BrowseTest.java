package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.FenLeiActivity;
import com.seltera.sunmesing.fragment.YmFragment;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.widget.FenleiViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The 美购 tab of the main page, its cards and its project filter. */
public class BrowseTest extends AppTest {

    @Test
    public void projectFilterShowsThatProjectsGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(home).contains("水光补水体验卡"));
        assertTrue(texts(home).contains("双眼皮"));                                 // the category icons

        home.findViewById(R.id.project_text).performClick();
        waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        click(popup.getContentView().findViewById(R.id.listView), 1);      // 眼部整形
        click(popup.getContentView().findViewById(R.id.gridview), 1);      // 双眼皮
        waitFor(() -> texts(home).contains("韩式双眼皮"));
        assertTrue(texts(home).contains("星悦医疗美容医院"));
        assertFalse(texts(home).contains("开眼角"));
        assertFalse(texts(home).contains("水光补水体验卡"));
    }

    @Test
    public void categoryIconOpensTheProjectsByCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(home).contains("隆鼻"));
        FenleiViewPager pages = home.findViewById(R.id.viewpager);
        click(pages.getChildAt(0), 1);                                               // 隆鼻
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FenLeiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T02", open.getStringExtra("id"));

        FenLeiActivity byCategory = Robolectric.buildActivity(FenLeiActivity.class, open).setup().get();
        waitFor(() -> texts(byCategory).contains("假体隆鼻"));
        assertTrue(texts(byCategory).contains("隆鼻"));
    }

    @Test
    public void sortByPriceOrdersTheProjects() {
        HomeActivity home = allProjects();
        waitFor(() -> texts(home).contains("假体隆鼻"));

        home.findViewById(R.id.Intelligence_text).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.gridview) == null);
        click(latestPopup().getContentView().findViewById(R.id.listView), 1);       // 价格最低
        RecyclerView goods = home.findViewById(R.id.home_listView_two);
        waitFor(() -> titles(goods).startsWith("激光祛斑,光子嫩肤,瘦脸针,"));
        assertTrue(titles(goods).endsWith("韩式双眼皮,假体隆鼻"));
    }

    @Test
    public void aCityChosenAfterLoadingMoreShowsThatCitysProjects() {
        HomeActivity home = allProjects();
        RecyclerView goods = home.findViewById(R.id.home_listView_two);
        waitFor(() -> titles(goods).endsWith("水光针补水护理,光子嫩肤"));

        // pulled up at the end of the list: there is no second page
        View pull = home.getSupportFragmentManager().findFragmentByTag(YmFragment.class.getName()).getView().findViewById(R.id.refreshLayout);
        ScrollView scroll = pull.findViewById(R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(pull, 360);

        // a city chosen meanwhile (as LocationActivity does): its first page replaces the list
        SharedPreferencesUtils.put(home, "city2", "北京市");
        home.sendBroadcast(new Intent("dingwei"));
        waitFor(() -> titles(goods).equals("假体隆鼻,激光祛斑"));
    }

    /** The 美购 tab of a new main page, its project filter set to 全部项目. */
    private static HomeActivity allProjects() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(home).contains("水光补水体验卡"));
        home.findViewById(R.id.project_text).performClick();
        waitFor(() -> latestPopup() != null);
        click(latestPopup().getContentView().findViewById(R.id.listView), 0);       // 全部项目
        return home;
    }

    /** The titles of a goods list's rows, in order, comma-joined. */
    static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (out.length() > 0) out.append(',');
            out.append(title.getText());
        }
        return out.toString();
    }

    /** The filter drop-down last shown. */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap on a row of a drop-down's list or grid. */
    static void click(View list, int position) {
        AdapterView<?> v = (AdapterView<?>) list;
        v.performItemClick(null, position, position);
    }
}
