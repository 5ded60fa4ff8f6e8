package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.meigou.SearchActivity;
import com.seltera.sunmesing.activity.meigou.SearchTableFragment;
import com.seltera.sunmesing.activity.meigou.YmSearchActivity;
import com.seltera.sunmesing.widget.GoodsViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search the catalogue from the search screen, with the local history. */
public class SearchTest extends AppTest {

    @Test
    public void searchedWordListsMatchingProjectsAndIsKeptInHistory() {
        ActivityController<YmSearchActivity> search = Robolectric.buildActivity(YmSearchActivity.class).setup();
        YmSearchActivity screen = search.get();
        waitFor(() -> texts(screen).contains("双眼皮"));
        assertEquals("", history(screen));

        ((EditText) screen.findViewById(R.id.et_search)).setText("玻尿酸");
        screen.findViewById(R.id.tv_sousuo).performClick();
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("0028", results.getStringExtra("businessCode"));

        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, results).setup().get();
        waitFor(() -> texts(list).contains("玻尿酸丰唇"));
        assertFalse(texts(list).contains("韩式双眼皮"));

        search.pause().resume();
        waitFor(() -> history(screen).equals("玻尿酸"));
    }

    @Test
    public void emptySearchListsEverythingAndIsNotKept() {
        ActivityController<YmSearchActivity> search = Robolectric.buildActivity(YmSearchActivity.class).setup();
        YmSearchActivity screen = search.get();
        waitFor(() -> texts(screen).contains("双眼皮"));
        screen.findViewById(R.id.tv_sousuo).performClick();
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals("", results.getStringExtra("keyword"));

        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, results).setup().get();
        // the result tab's list exists once the pager has laid out its first page
        waitFor(() -> {
            RecyclerView goods = list.findViewById(R.id.home_listView);
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 8;
        });

        search.pause().resume();
        waitFor(() -> ((GoodsViewGroup) screen.findViewById(R.id.goods_viewgroup)).getChildCount() > 0);
        assertEquals("", history(screen));
    }

    @Test
    public void wordWithNoMatchGetsTheNoResultMessage() {
        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, results("抽脂")).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_default) != null
                && list.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        assertTrue(texts(list).contains("暂无相关内容"));
        assertFalse(texts(list).contains("销售："));
    }

    @Test
    public void cityFilterNarrowsTheResults() {
        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, results("")).setup().get();
        waitFor(() -> texts(list).contains("韩式双眼皮") && texts(list).contains("开眼角"));

        list.findViewById(R.id.city_text).performClick();
        waitFor(() -> BrowseTest.latestPopup() != null);
        PopupWindow cities = BrowseTest.latestPopup();
        BrowseTest.click(cities.getContentView().findViewById(R.id.listView), 2);     // 浙江
        BrowseTest.click(cities.getContentView().findViewById(R.id.gridview), 0);     // 杭州
        waitFor(() -> !texts(list).contains("韩式双眼皮"));
        assertTrue(texts(list).contains("开眼角"));
        assertTrue(texts(list).contains("杭州"));
    }

    @Test
    public void caseWithOnePictureShowsItsBeforePhoto() {
        SearchTableFragment.setCity("");   // all cities, as at a fresh start
        Intent cases = results("玻尿酸").putExtra("businessCode", "0032").putExtra("position", 4);
        SearchActivity list = Robolectric.buildActivity(SearchActivity.class, cases).setup().get();
        waitFor(() -> texts(list).contains("张美丽"));     // case 2002: pictures "/upload/case/2002-1.jpg"
        waitFor(() -> ((ImageView) list.findViewById(R.id.home_case_iv1)).getDrawable() != null);
    }

    /** The words in the search screen's history group, comma-joined. */
    static String history(YmSearchActivity screen) {
        GoodsViewGroup group = screen.findViewById(R.id.lishi_viewgroup);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (out.length() > 0) out.append(',');
            out.append(((TextView) group.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /** The results screen as the search screen opens it for the 医美 column. */
    static Intent results(String keyword) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("businessCode", "0028").putExtra("keyword", keyword).putExtra("position", 0);
    }
}
