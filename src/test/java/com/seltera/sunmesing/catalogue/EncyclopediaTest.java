package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.meigou.YmBaikeActivity;
import com.seltera.sunmesing.activity.meigou.YmBaikeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The project encyclopedia, opened as banner link 13 opens it. */
public class EncyclopediaTest extends AppTest {

    @Test
    public void pickedProjectOpensItsEncyclopediaPage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YmBaikeActivity.class).putExtra("key", 1);
        YmBaikeActivity baike = Robolectric.buildActivity(YmBaikeActivity.class, open).setup().get();
        waitFor(() -> texts(baike).contains("开眼角"));
        assertTrue(texts(baike).contains("双眼皮"));

        ListView categories = baike.findViewById(R.id.listView);
        categories.performItemClick(null, 1, 1);                    // 注射美容
        waitFor(() -> texts(baike).contains("瘦脸针"));
        clickText(baike.findViewById(R.id.fragment_container), "瘦脸针");

        Intent page = shadowOf(baike).getNextStartedActivity();
        assertEquals(YmBaikeDetailActivity.class.getName(), page.getComponent().getClassName());
        YmBaikeDetailActivity detail = Robolectric.buildActivity(YmBaikeDetailActivity.class, page).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(texts(detail).contains("瘦脸针"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("肉毒素"));
    }

    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
