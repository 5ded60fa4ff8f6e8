package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.photos;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static com.seltera.sunmesing.home.HomeScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.home.EditDiaryActivity;
import com.seltera.sunmesing.activity.home.MyDiaryActivity;
import com.seltera.sunmesing.activity.home.MyReleaseDetailActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Review my diaries (every review state) and add an entry to one of them. */
public class MyDiaryTest extends AppTest {

    @Test
    public void myDiariesListTheirEntriesAndTakeANewOne() throws Exception {
        login("13800000001", "123456");
        Intent fromMine = new Intent().putExtra("userId", "1001");
        ActivityController<MyDiaryActivity> controller = Robolectric.buildActivity(MyDiaryActivity.class, fromMine).setup();
        MyDiaryActivity mine = controller.get();
        RecyclerView diaries = mine.findViewById(R.id.recyclerView);
        waitFor(() -> diaries.getAdapter().getItemCount() == 4);
        String shown = texts(mine);
        assertTrue(shown.indexOf("隆鼻第一天") < shown.indexOf("开眼角恢复日记"));
        assertTrue(shown.contains("玻尿酸填充苹果肌记录"));
        assertTrue(!shown.contains("双眼皮术后一个月，眼睛有神多了"));

        click(row(mine, "开眼角恢复日记").findViewById(R.id.layout_diary));
        Intent opened = started(mine, MyReleaseDetailActivity.class);
        assertEquals("5003", opened.getStringExtra("id"));
        MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class, opened).setup().get();
        waitFor(() -> texts(detail).contains("术后第3天"));
        assertEquals("记录篇数：1篇", count(mine, "开眼角恢复日记"));

        click(detail.findViewById(R.id.tv_follow));
        Intent write = started(detail, EditDiaryActivity.class);
        assertEquals("2", write.getStringExtra("type"));
        EditDiaryActivity entry = Robolectric.buildActivity(EditDiaryActivity.class, write).setup().get();
        assertTrue(texts(entry).contains("添加新日志"));
        ((EditText) entry.findViewById(R.id.et_content)).setText("一个月复查，医生说恢复得很好");
        RecyclerView pictures = entry.findViewById(R.id.recyclerview);
        Album.setPickedPaths(photos("one-month"));
        click(pictures.getChildAt(0).findViewById(R.id.rl_item));
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        click(entry.findViewById(R.id.txt_right));
        waitFor(entry::isFinishing);

        waitFor(() -> texts(detail).contains("一个月复查，医生说恢复得很好"));
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "记录篇数：2篇".equals(count(mine, "开眼角恢复日记")));
    }

    /** The list row showing a diary's title. */
    private static View row(MyDiaryActivity mine, String title) {
        View view = withText(mine.findViewById(R.id.recyclerView), title);
        while (view.getId() != R.id.layout_diary) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String count(MyDiaryActivity mine, String title) {
        return ((TextView) row(mine, title).findViewById(R.id.diary_num)).getText().toString();
    }
}
