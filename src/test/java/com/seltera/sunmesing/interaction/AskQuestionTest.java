package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.hudong.QuestionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.InteractionHandlers;

/** J13: ask a question from the publish menu; it shows among my questions. */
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
        ((EditText) ask.findViewById(R.id.et_title)).setText("水光针多久打一次？");
        ((EditText) ask.findViewById(R.id.et_context)).setText("第一次打完皮肤很好，想知道间隔多久再打。");
        click(ask, R.id.txt_right);
        waitFor(ask::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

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
