package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.commodity.Order2Activity;
import com.seltera.sunmesing.activity.hospital.DesignerDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J41: a designer's page, opened as the 咨询 list opens it: the cases, a like, and booking. */
public class DesignerTest extends AppTest {

    @Test
    public void designerPageShowsCasesTakesALikeAndBooks() throws Exception {
        login("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailsActivity.class)
                .putExtra("designerId", "501");
        DesignerDetailsActivity page = Robolectric.buildActivity(DesignerDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("陈设计师") && texts(page).contains("李小花"));
        assertTrue(texts(page).contains("首席设计师"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_anli)).getText().toString());

        RecyclerView cases = page.findViewById(R.id.home_listView);
        TextView likes = cases.findViewById(R.id.tv_dz);
        assertEquals("5", likes.getText().toString());
        cases.findViewById(R.id.ll_dz).performClick();
        waitFor(() -> "6".equals(((TextView) cases.findViewById(R.id.tv_dz)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.layout_yuyue).performClick();
        Intent book = shadowOf(page).getNextStartedActivity();
        assertEquals(Order2Activity.class.getName(), book.getComponent().getClassName());
        assertEquals(7, book.getIntExtra("type", 0));
    }
}
