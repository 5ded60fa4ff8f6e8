package com.seltera.sunmesing.cases;

import static com.seltera.sunmesing.cases.CaseScreens.bean;
import static com.seltera.sunmesing.cases.CaseScreens.click;
import static com.seltera.sunmesing.cases.CaseScreens.list;
import static com.seltera.sunmesing.cases.CaseScreens.photo;
import static com.seltera.sunmesing.cases.CaseScreens.rowWith;
import static com.seltera.sunmesing.cases.CaseScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.CommentDetailActivity;
import com.seltera.sunmesing.activity.cases.CommentListActivity;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The comments on a case: a reply shows under the comment, a new comment with a photo shows in the list. */
public class CommentTest extends AppTest {

    static Intent caseComments() {
        InteractCaseBean.DataBean c = bean("{\"id\":2001,\"userId\":\"1002\",\"userRealName\":\"李小花\","
                + "\"lastRecordContent\":\"术后第七天拆线，消肿了一大半\",\"pictures\":\"/upload/case/2001-1.jpg\","
                + "\"lastRecordPictures\":\"/upload/case/3002-1.jpg\",\"createDate\":\"2019-10-08T10:00:00\"}",
                InteractCaseBean.DataBean.class);
        return new Intent().putExtra("comment", 3).putExtra("bean", c);
    }

    @Test
    public void replyShowsUnderTheCommentAndANewCommentWithAPhotoShowsInTheList() throws Exception {
        login("13800000002", "654321");
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, caseComments()).setup().get();
        waitFor(() -> texts(comments).contains("恢复得真自然，请问在哪家医院做的？"));
        assertTrue(texts(comments).contains("李小花: 星悦医疗美容医院，王立医生做的"));

        // 李小花 replies to 张美丽's comment through the reply box
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        click(rowWith(list, "恢复得真自然，请问在哪家医院做的？").findViewById(R.id.ll_reply));
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.et_context)).setText("术后一周就能正常上班了");
        click(box.getContentView().findViewById(R.id.tv_reply));
        waitFor(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));

        CommentListActivity again = Robolectric.buildActivity(CommentListActivity.class, caseComments()).setup().get();
        waitFor(() -> texts(again).contains("李小花: 术后一周就能正常上班了"));

        // a new comment with a photo (#34), which the list shows first
        click(again.findViewById(R.id.tv_comment));
        Intent write = started(again, CommentDetailActivity.class);
        assertEquals(4, write.getIntExtra("key", 0));
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, write).setup().get();
        RecyclerView photos = detail.findViewById(R.id.recyclerview);
        waitFor(() -> photos.getChildCount() == 1);
        Album.setPickedPaths(list(photo("three-weeks")));
        click(photos.getChildAt(0).findViewById(R.id.rl_item));
        waitFor(() -> photos.getChildCount() == 2);
        ((EditText) detail.findViewById(R.id.et_context)).setText("三周了，双眼皮褶子还有点宽");
        click(detail.findViewById(R.id.txt_right));
        waitFor(() -> "发表成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());

        CommentListActivity after = Robolectric.buildActivity(CommentListActivity.class, caseComments()).setup().get();
        waitFor(() -> texts(after).contains("三周了，双眼皮褶子还有点宽"));
        View row = rowWith(after.findViewById(R.id.recyclerView), "三周了，双眼皮褶子还有点宽");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_img1).getVisibility());
    }
}
