package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.Interaction.fragment.MyAskFragment;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;
import com.seltera.sunmesing.widget.MyViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.InteractionHandlers;

/** The interaction lists a screen hosts: 我的发布 (me #38) shows my posts, questions and videos. */
public class MyReleaseTest extends InteractionTest {

    @Test
    public void myQuestionsAndVideosShowOnTheirTabs() throws Exception {
        login("13800000002", "654321");
        final MyReleaseActivity release = openMyRelease(2, "水光针术后第三天");
        assertTrue(texts(release).contains("水光针,补水"));

        ((MyViewPager) release.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> texts(release).contains("打算下个月去做，想问问做过的姐妹大概能维持多久，术后要注意什么？"));
        // only my own questions: 张美丽's question is not listed
        assertFalse(texts(release).contains("三十岁出头，脸有点松"));
    }

    @Test
    public void aQuestionFromTheSecondPageIsDeleted() throws Exception {
        login("13800000002", "654321");
        Map<String, InteractionHandlers.Question> questions = server.store().table("hdQuestions", InteractionHandlers.Question.class);
        for (int i = 1; i <= 10; i++) {
            InteractionHandlers.Question q = new InteractionHandlers.Question();
            q.id = String.valueOf(6900 + i);
            q.userId = "1002";
            q.title = "问题" + i;
            q.content = "第" + i + "个问题";
            q.pictures = "";
            q.createDate = "2019-12-01 10:00:00";
            questions.put(q.id, q);
        }
        MyReleaseActivity release = openMyRelease(1, "第10个问题");
        MyAskFragment asked = (MyAskFragment) release.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyAskFragment).findFirst().get();
        RecyclerView rows = asked.getView().findViewById(R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());

        // pulled up at the end of the list: the second page (my older question) is added
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        View pull = asked.getView().findViewById(R.id.refreshLayout);
        pullUp(pull, 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);

        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(10).itemView;
        // the row's swipe menu (the row's own layout has a hidden 删除 too)
        views(((ViewGroup) row).getChildAt(2), TextView.class).stream().filter(v -> "删除".contentEquals(v.getText())).findFirst().get().performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(questions.containsKey("6101"));
        assertEquals(10, questions.values().stream().filter(q -> "1002".equals(q.userId)).count());
    }
}
