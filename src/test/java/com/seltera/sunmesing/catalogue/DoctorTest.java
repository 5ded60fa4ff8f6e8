package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hospital.DoctorDetailsActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A doctor's page, opened as the 面诊 list opens it: collect the doctor, then consult. */
public class DoctorTest extends AppTest {

    @Test
    public void doctorPageShowsTheDoctorAndCollectsAndConsults() throws Exception {
        login("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class)
                .putExtra("doctorId", "401");
        DoctorDetailsActivity page = Robolectric.buildActivity(DoctorDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(page).contains("王立医生"));
        assertTrue(texts(page).contains("星悦医疗美容医院"));
        assertTrue(texts(page).contains("双眼皮 开眼角"));

        page.findViewById(R.id.tv_collection).performClick();
        waitFor(() -> page.findViewById(R.id.tv_collection2).getVisibility() == View.VISIBLE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_consultation).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatJGActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.hasExtra(MyApplication.TARGET_ID));
    }
}
