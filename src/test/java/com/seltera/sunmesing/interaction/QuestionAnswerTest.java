package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.AddAnswersActivity;
import com.seltera.sunmesing.activity.hudong.AnswersDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.InteractionHandlers;

/** Read a question (banner link 10 opens it by id) and answer it. */
public class QuestionAnswerTest extends InteractionTest {

    private ActivityController<AnswersDetailActivity> openQuestion(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswersDetailActivity.class);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(AnswersDetailActivity.class, intent).setup();
    }

    private static int rows(AnswersDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void answerShowsUnderTheQuestion() throws Exception {
        login("13800000002", "654321");
        ActivityController<AnswersDetailActivity> controller = openQuestion("6101");
        AnswersDetailActivity detail = controller.get();
        waitFor(() -> rows(detail) == 1);
        assertTrue(texts(detail).contains("玻尿酸填充苹果肌能维持多久？"));
        assertTrue(texts(detail).contains("一般能维持6到12个月"));

        detail.findViewById(R.id.tv_comment).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddAnswersActivity.class.getName(), next.getComponent().getClassName());
        AddAnswersActivity add = Robolectric.buildActivity(AddAnswersActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_context)).setText("我做过，大概八个月，记得防晒。");
        add.findViewById(R.id.txt_right).performClick();
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        waitFor(() -> rows(detail) == 2);
        assertTrue(texts(detail).contains("我做过，大概八个月，记得防晒。"));
        assertTrue(texts(detail).contains("李小花"));
    }

    @Test
    public void anEmptyAnswerIsNotSent() throws Exception {
        login("13800000002", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAnswersActivity.class);
        intent.putExtra("id", "6101");
        AddAnswersActivity add = Robolectric.buildActivity(AddAnswersActivity.class, intent).setup().get();
        add.findViewById(R.id.txt_right).performClick();
        assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        assertEquals(1, server.store().table("hdAnswers", InteractionHandlers.Answer.class).size());
    }

    @Test
    public void aLikeOnAnAnswerCountsOnce() throws Exception {
        login("13800000002", "654321");
        AnswersDetailActivity detail = openQuestion("6101").get();
        // the screen loads the question in onCreate and again in onResume: tap once both loads are in
        waitFor(() -> rows(detail) == 1 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.ll_dz).performClick();
        waitFor(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(detail).contains("\n1\n"));

        list.getChildAt(0).findViewById(R.id.ll_dz).performClick();
        waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(detail).contains("\n1\n"));
    }
}
