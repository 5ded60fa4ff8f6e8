package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.ChatActivity;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Publish a picture post (随便聊, screen #22) from the publish menu; it shows among my posts. */
public class PicturePostTest extends InteractionTest {

    @Test
    public void postWithAPictureShowsAmongMyPosts() throws Exception {
        login("13800000002", "654321");
        HomeDialogActivity menu = publishMenu();
        click(menu, R.id.tv_dialog_one);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.setPickedPaths(Collections.singletonList(photo.getPath()));
        RecyclerView grid = chat.findViewById(R.id.recyclerview);
        grid.getChildAt(0).findViewById(R.id.rl_item).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        ((EditText) chat.findViewById(R.id.et_context)).setText("周末去新店做了皮肤检测，环境很好～");
        click(chat, R.id.txt_right);
        waitFor(chat::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());

        openMyRelease(0, "周末去新店做了皮肤检测，环境很好～");
    }
}
