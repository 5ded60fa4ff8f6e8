package com.seltera.sunmesing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.PhotoViewActivity;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.ViewPagerForPhoteoView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A tapped picture opens the full-screen viewer on that picture, with its place among the others. */
public class PhotoViewTest extends AppTest {

    @Test
    public void tappedPictureOpensTheViewerAtItsPlace() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView picture = (ImageView) screen.findViewById(R.id.iv_weixin);
        // As the diary, post and hospital screens wire their pictures: "#"-joined paths and the tapped index.
        UiCommon.INSTANCE.imgOnClick(picture, "/upload/a.jpg#/upload/b.jpg#/upload/c.jpg", 1);
        picture.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());

        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPagerForPhoteoView pager = (ViewPagerForPhoteoView) viewer.findViewById(R.id.hViewPager);
        TextView count = (TextView) viewer.findViewById(R.id.tv_image_count);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", count.getText().toString());
        viewer.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(viewer.isFinishing());
    }
}
