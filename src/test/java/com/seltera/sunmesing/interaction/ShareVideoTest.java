package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hudong.ChoiceVideoActivity;
import com.seltera.sunmesing.activity.hudong.EditLabelActivity;
import com.seltera.sunmesing.activity.hudong.GoodsActivity;
import com.seltera.sunmesing.activity.hudong.HomeDialogActivity;
import com.seltera.sunmesing.activity.hudong.PlayVideoActivity;
import com.seltera.sunmesing.activity.hudong.VideoActivity;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;
import com.seltera.sunmesing.widget.GoodsViewGroup2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Share a video from the phone: publish menu → pick a local video → watch it → title, tags → publish. */
public class ShareVideoTest extends InteractionTest {

    /** The phone's media store, holding the one video the test puts there. */
    public static class PhoneVideos extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA});
            cursor.addRow(new Object[]{7, path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone holds one video, and the app may read storage. */
    private static File phoneVideo() throws Exception {
        File video = File.createTempFile("VID_20191110", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        PhoneVideos.path = video.getPath();
        Robolectric.buildContentProvider(PhoneVideos.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return video;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** From the publish menu to the publish screen with the phone's video chosen. */
    private static VideoActivity chooseVideo(File video) {
        HomeDialogActivity menu = publishMenu();
        click(menu, R.id.tv_dialog_six);
        ChoiceVideoActivity choice = Robolectric.buildActivity(ChoiceVideoActivity.class,
                next(menu, ChoiceVideoActivity.class)).setup().get();
        ListView list = choice.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(choice).contains(video.getName()));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class,
                next(choice, PlayVideoActivity.class)).setup().get();
        assertEquals(View.VISIBLE, play.findViewById(R.id.ll_choice).getVisibility());
        click(play, R.id.tv_designer);
        VideoActivity publish = Robolectric.buildActivity(VideoActivity.class,
                next(play, VideoActivity.class)).setup().get();
        assertTrue(texts(publish).contains(video.getPath()));
        return publish;
    }

    @Test
    public void sharedVideoShowsAmongMyVideosUnderReview() throws Exception {
        login("13800000001", "123456");
        VideoActivity publish = chooseVideo(phoneVideo());
        ((EditText) publish.findViewById(R.id.et_title)).setText("热玛吉做完一周的变化");

        click(publish, R.id.tv_label);
        Intent labelIntent = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(EditLabelActivity.class.getName(), labelIntent.getComponent().getClassName());
        EditLabelActivity labels = Robolectric.buildActivity(EditLabelActivity.class, labelIntent).setup().get();
        GoodsViewGroup2 hot = labels.findViewById(R.id.goods_viewgroup_02);
        waitFor(() -> hot.getChildCount() == 5);
        assertEquals("水光针", ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(1).performClick();                      // 瘦脸
        ((EditText) labels.findViewById(R.id.et_search)).setText("热玛吉");
        click(labels, R.id.tv_add);
        click(labels, R.id.txt_right);
        assertTrue(labels.isFinishing());
        shadowOf(publish).receiveResult(labelIntent,
                shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertTrue(texts(publish).contains("瘦脸,热玛吉"));

        click(publish, R.id.tv_goods);
        Intent goodsIntent = shadowOf(publish).getNextStartedActivityForResult().intent;
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, goodsIntent).setup().get();
        ListView projects = goods.findViewById(R.id.listView);
        waitFor(() -> texts(goods).contains("韩式双眼皮"));
        projects.performItemClick(projects.getChildAt(1), 1, 0);  // row 0 is the list's pull-down header
        assertTrue(goods.isFinishing());
        shadowOf(publish).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        String projectName = ((TextView) publish.findViewById(R.id.tv_goods)).getText().toString();
        assertTrue(texts(goods).contains(projectName));

        click(publish, R.id.txt_right);
        waitFor(publish::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());

        MyReleaseActivity mine = openMyRelease(2, "热玛吉做完一周的变化");
        assertTrue(texts(mine).contains("瘦脸,热玛吉"));
        assertTrue(texts(mine).contains(projectName));
    }

    @Test
    public void aVideoNeedsATitle() throws Exception {
        login("13800000001", "123456");
        VideoActivity publish = chooseVideo(phoneVideo());
        click(publish, R.id.txt_right);
        assertEquals("请填写视频标题！", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
