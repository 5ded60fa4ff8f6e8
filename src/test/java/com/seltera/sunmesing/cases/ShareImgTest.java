package com.seltera.sunmesing.cases;

import static com.seltera.sunmesing.cases.CaseScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.cases.ShareImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** #88: the poster screen shows the picture it is handed and shares it. */
public class ShareImgTest extends AppTest {

    @Test
    public void posterIsShownAndShared() throws Exception {
        login("13800000001", "123456");
        // Storage permission is granted first, so the screen's writes are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap poster = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        poster.eraseColor(Color.rgb(255, 102, 79));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The screen takes the picture as PNG bytes under bitmap; PNG is lossless, so the quality
        // value of 100 has no effect.
        poster.compress(Bitmap.CompressFormat.PNG, 100, png);

        ShareImgActivity screen = Robolectric.buildActivity(ShareImgActivity.class,
                new Intent().putExtra("bitmap", png.toByteArray())).setup().get();
        // A drawable is set only if the bytes decoded into the image view.
        assertNotNull(((ImageView) screen.findViewById(R.id.imageview)).getDrawable());
        View share = screen.findViewById(R.id.img_right);
        assertEquals(View.VISIBLE, share.getVisibility());

        // the share board offers WeChat first; the share stand-in finishes it at once
        click(share);
        // Read right after the click with no wait, because the share completes inside it.
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }
}
