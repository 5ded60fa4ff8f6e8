package com.seltera.sunmesing.catalogue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.hospital.HospitalCaseActivity;
import com.seltera.sunmesing.activity.hospital.HospitalDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A hospital with its cases and photos, opened as the 找机构 list opens it. */
public class HospitalTest extends AppTest {

    @Test
    public void hospitalPageShowsItsCaseAndPhotosAndAllItsCases() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HospitalDetailsActivity.class)
                .putExtra("hospitalId", "301");
        HospitalDetailsActivity page = Robolectric.buildActivity(HospitalDetailsActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_mainactivity);
        waitFor(() -> texts(page).contains("星悦医疗美容医院") && list.getAdapter().getItemCount() == 5);
        assertTrue(texts(page).contains("电话： 021-62880000"));
        assertTrue(texts(page).contains("三级甲等"));
        list.scrollBy(0, 500);
        waitFor(() -> texts(page).contains("李小花"));
        list.scrollBy(0, 1000);
        waitFor(() -> texts(page).contains("手术室"));

        page.findViewById(R.id.rv_mainactivity).findViewById(R.id.ll_more).performClick();
        Intent cases = shadowOf(page).getNextStartedActivity();
        HospitalCaseActivity all = Robolectric.buildActivity(HospitalCaseActivity.class, cases).setup().get();
        waitFor(() -> texts(all).contains("李小花"));
        assertTrue(texts(all).contains("双眼皮 开眼角"));
    }
}
