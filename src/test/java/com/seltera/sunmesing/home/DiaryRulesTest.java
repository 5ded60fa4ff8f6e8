package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.photos;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static com.seltera.sunmesing.home.HomeScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.home.EditDiaryActivity;
import com.seltera.sunmesing.activity.home.ReleaseDetailActivity;
import com.seltera.sunmesing.activity.home.ReleaseDialogActivity;
import com.seltera.sunmesing.activity.home.ReleaseStatementActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.HomeHandlers;

/** The rules the diary jobs rest on, one path each. */
public class DiaryRulesTest extends AppTest {

    /**
     * Counts the server's rows, so a refused submit can be shown to have written nothing.
     */
    private int diaryCount() {
        return server.store().table("diaries", HomeHandlers.Diary.class).size();
    }

    private int recordCount() {
        return server.store().table("diaryRecords", HomeHandlers.DiaryRecord.class).size();
    }

    @Test
    public void aDiaryWithoutATitleIsNotPublished() throws Exception {
        login("13800000001", "123456");
        ReleaseStatementActivity form = Robolectric.buildActivity(ReleaseStatementActivity.class).setup().get();
        // Taken before the tap, so an unchanged count proves the empty form sent nothing.
        int before = diaryCount();
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, diaryCount());
    }

    @Test
    public void anEntryNeedsAPicture() throws Exception {
        login("13800000001", "123456");
        // An id with type "2" opens the screen that adds an entry to an existing diary, as the
        // detail screen does in MyDiaryTest.
        Intent add = new Intent().putExtra("id", "5003").putExtra("type", "2");
        EditDiaryActivity entry = Robolectric.buildActivity(EditDiaryActivity.class, add).setup().get();
        ((EditText) entry.findViewById(R.id.et_content)).setText("今天没拍照");
        int before = recordCount();
        click(entry.findViewById(R.id.txt_right));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, recordCount());
    }

    @Test
    public void onlyTheAuthorAddsEntriesToADiary() throws Exception {
        login("13800000001", "123456");
        // This diary is not the logged-in user's, so with text and a picture present only
        // authorship can refuse.
        Intent add = new Intent().putExtra("id", "5001").putExtra("type", "2");
        EditDiaryActivity entry = Robolectric.buildActivity(EditDiaryActivity.class, add).setup().get();
        ((EditText) entry.findViewById(R.id.et_content)).setText("替别人写一篇");
        RecyclerView pictures = entry.findViewById(R.id.recyclerview);
        // Album hands back these paths once the add tile is tapped.
        Album.setPickedPaths(photos("someone-else"));
        click(pictures.getChildAt(0).findViewById(R.id.rl_item));
        // Two items means one picked photo plus the tile that adds more.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        int before = recordCount();
        click(entry.findViewById(R.id.txt_right));
        // This refusal is waited for, unlike the checks above, because it does not show at once.
        waitFor(() -> "只能给自己的日志添加记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, recordCount());
    }

    @Test
    public void aReplyToAReplyNamesWhoItAnswers() throws Exception {
        login("13800000001", "123456");
        // Opens the comment screen straight away, without going through a diary.
        Intent open = new Intent().putExtra("themeId", "5001").putExtra("CommentType", "1");
        ReleaseDialogActivity comments = Robolectric.buildActivity(ReleaseDialogActivity.class, open).setup().get();
        waitFor(() -> texts(comments).contains("星悦医疗美容医院，王立医生"));
        // Tapping an existing comment answers it, so the input's hint names that comment's author.
        click(withText(comments.getWindow().getDecorView(), "星悦医疗美容医院，王立医生"));
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("回复：李小花", ((EditText) input.findViewById(R.id.et_context)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_context)).setText("谢谢，已经约了");
        click(input.findViewById(R.id.tv_reply));
        waitFor(() -> texts(comments).contains("谢谢，已经约了"));
        String thread = texts(comments);
        // The reply line is the replier, the word for reply, the answered name with a colon, then
        // the text, each in a TextView of its own.
        assertTrue(thread.contains("张美丽\n回复\n李小花：\n谢谢，已经约了"));
    }

    @Test
    public void commentingNeedsALogin() {
        // There is no login in this test, so the comment tap must send the user to log in.
        ReleaseDetailActivity diary = Robolectric.buildActivity(ReleaseDetailActivity.class,
                new Intent().putExtra("id", "5001")).setup().get();
        waitFor(() -> texts(diary).contains("双眼皮术后一个月，眼睛有神多了"));
        click(diary.findViewById(R.id.tv_pinglun));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the login screen itself is started.
        started(diary, LoginActivity.class);
    }
}
