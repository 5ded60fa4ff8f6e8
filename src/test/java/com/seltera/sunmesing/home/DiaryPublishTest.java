package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.photos;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static com.seltera.sunmesing.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.cases.BiaoQianDialog2Activity;
import com.seltera.sunmesing.activity.home.EditDiaryActivity;
import com.seltera.sunmesing.activity.home.ReleaseStatementActivity;
import com.seltera.sunmesing.widget.wheel.WheelView;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import backend.HomeHandlers;

/** Publish a beauty diary (title, tag, date, photo) from the home tab's button, then add its first dated entry. */
public class DiaryPublishTest extends AppTest {

    @Test
    public void aPublishedDiaryWithItsFirstEntryIsInTheFeed() throws Exception {
        login("13800000001", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.kefu_img));
        ReleaseStatementActivity form = Robolectric.buildActivity(ReleaseStatementActivity.class,
                started(home, ReleaseStatementActivity.class)).setup().get();

        ((EditText) form.findViewById(R.id.et_title)).setText("热玛吉紧致记录");
        click(form.findViewById(R.id.ll_biaoqian));
        Intent pickTag = started(form, BiaoQianDialog2Activity.class);
        BiaoQianDialog2Activity tags = Robolectric.buildActivity(BiaoQianDialog2Activity.class, pickTag).setup().get();
        waitFor(() -> texts(tags).contains("隆鼻"));
        tap(tags, "隆鼻");
        click(tags.findViewById(R.id.btn_buy));
        shadowOf(form).receiveResult(pickTag, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("隆鼻", ((TextView) form.findViewById(R.id.tv_biaoqian)).getText().toString());

        click(form.findViewById(R.id.ll_time));
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wheelview1)).setCurrentItem(0);
        ((WheelView) dates.findViewById(R.id.wheelview2)).setCurrentItem(0);
        click(dates.findViewById(R.id.tvConfirm));
        String operationDay = Calendar.getInstance().get(Calendar.YEAR) + "-01-01";
        assertEquals(operationDay, ((TextView) form.findViewById(R.id.tv_time)).getText().toString());

        Album.setPickedPaths(photos("before"));
        click(form.findViewById(R.id.iv_img01));
        waitFor(() -> !"".equals(ReflectionHelpers.getField(form, "imgUrl01")));
        click(form.findViewById(R.id.tv_ok));
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        HomeHandlers.Diary diary = newest();
        assertEquals("热玛吉紧致记录", diary.title);
        assertEquals("T02", diary.tagType);
        assertEquals(operationDay, diary.operationDate);
        assertEquals("1001", diary.createUserId);

        Intent writeEntry = started(form, EditDiaryActivity.class);
        assertEquals(diary.id, writeEntry.getStringExtra("id"));
        EditDiaryActivity entry = Robolectric.buildActivity(EditDiaryActivity.class, writeEntry).setup().get();
        ((EditText) entry.findViewById(R.id.et_content)).setText("做完脸有点红，第二天就消了");
        RecyclerView pictures = entry.findViewById(R.id.recyclerview);
        Album.setPickedPaths(photos("day1-left", "day1-right"));
        click(pictures.getChildAt(0).findViewById(R.id.rl_item));
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        click(entry.findViewById(R.id.txt_right));
        waitFor(entry::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        HomeActivity feed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the first tag's diaries load first; a tap before they are in would be overtaken by them
        waitFor(() -> texts(feed).contains("隆鼻") && texts(feed).contains("开眼角恢复日记"));
        tap(feed, "隆鼻");
        waitFor(() -> texts(feed).contains("热玛吉紧致记录"));
        assertTrue(texts(feed).contains("张美丽"));
    }

    private HomeHandlers.Diary newest() {
        HomeHandlers.Diary last = null;
        for (HomeHandlers.Diary d : server.store().table("diaries", HomeHandlers.Diary.class).values()) {
            last = d;
        }
        return last;
    }
}
