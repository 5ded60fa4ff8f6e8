package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.hudong.QuestionsActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.InteractionHandlers;

/** Ask a question (with photos) from the publish menu; it shows among my questions. */
public class AskQuestionTest extends InteractionTest {

    private QuestionsActivity openFromPublishMenu() {
        HomeDialogActivity menu = publishMenu();
        click(menu, R.id.tv_dialog_three);
        assertTrue(menu.isFinishing());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionsActivity.class, next).setup().get();
    }

    @Test
    public void askedQuestionShowsAmongMyQuestions() throws Exception {
        login("13800000001", "123456");
        QuestionsActivity ask = openFromPublishMenu();
        // two photos from the album: each is uploaded to the app's https:// address (the stand-in, through the HTTPS proxy)
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        Album.setPickedPaths(photos);
        RecyclerView grid = ask.findViewById(R.id.recyclerview);
        grid.getChildAt(0).findViewById(R.id.rl_item).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        ((EditText) ask.findViewById(R.id.et_title)).setText("水光针多久打一次？");
        ((EditText) ask.findViewById(R.id.et_context)).setText("第一次打完皮肤很好，想知道间隔多久再打。");
        click(ask, R.id.txt_right);
        waitFor(ask::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        InteractionHandlers.Question asked = server.store().table("hdQuestions", InteractionHandlers.Question.class)
                .values().stream().filter(q -> q.title.equals("水光针多久打一次？")).findFirst().get();
        String[] pictures = asked.pictures.split("#");
        assertEquals(2, pictures.length);
        assertTrue(server.store().table("pictures", byte[].class).keySet().containsAll(Arrays.asList(pictures)));

        openMyRelease(1, "第一次打完皮肤很好，想知道间隔多久再打。");
    }

    @Test
    public void aQuestionNeedsATitle() throws Exception {
        login("13800000001", "123456");
        QuestionsActivity ask = openFromPublishMenu();
        ((EditText) ask.findViewById(R.id.et_context)).setText("没有标题的问题");
        click(ask, R.id.txt_right);
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertEquals(2, server.store().table("hdQuestions", InteractionHandlers.Question.class).size());
    }
}
