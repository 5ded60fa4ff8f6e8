package com.seltera.sunmesing.cases;

import static com.seltera.sunmesing.cases.CaseScreens.click;
import static com.seltera.sunmesing.cases.CaseScreens.list;
import static com.seltera.sunmesing.cases.CaseScreens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.ChatActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** #22 (from the publish menu): a picture post with two photos is published. */
public class PicturePostTest extends AppTest {

    @Test
    public void postWithTwoPhotosIsPublished() throws Exception {
        login("13800000001", "123456");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView photos = chat.findViewById(R.id.recyclerview);
        waitFor(() -> photos.getChildCount() == 1);
        Album.setPickedPaths(list(photo("left"), photo("right")));
        click(photos.getChildAt(0).findViewById(R.id.rl_item));
        waitFor(() -> photos.getChildCount() == 3);

        ((EditText) chat.findViewById(R.id.et_context)).setText("今天复查，医生说恢复得很好");
        click(chat.findViewById(R.id.txt_right));
        waitFor(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chat.isFinishing());

        Map<String, JsonObject> posts = server.store().table("posts", JsonObject.class);
        JsonObject post = posts.values().iterator().next();
        assertEquals("今天复查，医生说恢复得很好", post.get("content").getAsString());
        assertEquals("1001", post.get("userId").getAsString());
        assertEquals(2, post.get("pictures").getAsString().split("#").length);
    }
}
