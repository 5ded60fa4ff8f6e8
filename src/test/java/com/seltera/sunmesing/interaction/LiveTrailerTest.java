package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.hudong.ImgWordActivity;
import com.seltera.sunmesing.activity.hudong.PreheatActivity;
import com.sendtion.xrichtext.RichTextEditor;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Announce a live show (预热直播) from the publish menu: cover, title, abstract, date and the rich-text
 * content. Publishing a trailer is not open yet in the app: it checks the form and says so.
 */
public class LiveTrailerTest extends InteractionTest {

    private static void pickPhoto() throws Exception {
        File photo = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.setPickedPaths(Collections.singletonList(photo.getPath()));
    }

    @Test
    public void filledTrailerIsCheckedButNotPublished() throws Exception {
        login("13800000001", "123456");
        HomeDialogActivity menu = publishMenu();
        click(menu, R.id.tv_dialog_four);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PreheatActivity.class.getName(), next.getComponent().getClassName());
        PreheatActivity trailer = Robolectric.buildActivity(PreheatActivity.class, next).setup().get();

        click(trailer, R.id.tv_release);
        assertEquals("封面图不能为空！", ShadowToast.getTextOfLatestToast());

        pickPhoto();
        click(trailer, R.id.rv_img);
        waitFor(() -> trailer.findViewById(R.id.iv_img).getVisibility() == View.VISIBLE);
        ((EditText) trailer.findViewById(R.id.et_title)).setText("双眼皮修复答疑直播");
        ((EditText) trailer.findViewById(R.id.et_abstract)).setText("王医生在线解答修复问题");
        click(trailer, R.id.tv_time);
        Dialog dates = ShadowDialog.getLatestDialog();
        dates.findViewById(R.id.tvConfirm).performClick();
        assertTrue(((TextView) trailer.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));

        click(trailer, R.id.tv_edit);
        Intent editIntent = shadowOf(trailer).getNextStartedActivityForResult().intent;
        assertEquals(ImgWordActivity.class.getName(), editIntent.getComponent().getClassName());
        ImgWordActivity editor = Robolectric.buildActivity(ImgWordActivity.class, editIntent).setup().get();
        EditText firstLine = views(editor.findViewById(R.id.et_new_content), EditText.class).get(0);
        firstLine.setText("直播时间晚上八点");
        pickPhoto();
        click(editor, R.id.tv_insert_img);
        RichTextEditor rich = editor.findViewById(R.id.et_new_content);
        waitFor(() -> rich.buildEditData().stream().anyMatch(block -> block.imagePath != null));
        click(editor, R.id.txt_right);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        String content = shadowOf(editor).getResultIntent().getStringExtra("string");
        assertTrue(content, content.contains("<p>直播时间晚上八点</p>") && content.contains("<img>http://api.app-server.example/upload/live/"));
        shadowOf(trailer).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        click(trailer, R.id.tv_release);
        assertEquals("该功能还未开通!", ShadowToast.getTextOfLatestToast());
        assertFalse(trailer.isFinishing());
    }
}
