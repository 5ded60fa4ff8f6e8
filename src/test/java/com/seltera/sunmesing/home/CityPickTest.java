package com.seltera.sunmesing.home;

import static com.seltera.sunmesing.home.HomeScreens.click;
import static com.seltera.sunmesing.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.LocationActivity;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Pick the current city from the home header; the feed's banners follow it. */
public class CityPickTest extends AppTest {

    @After
    public void forgetLocation() {
        LocationClient.setDeviceLocation(null);
    }

    @Test
    public void locatedCityIsChosenShownAndNarrowsTheBanners() {
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeNetWorkLocation);
        here.setCity("杭州市");
        LocationClient.setDeviceLocation(here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> bannerPages(home) == 2);

        click(home.findViewById(R.id.img_back));
        Intent pick = started(home, LocationActivity.class);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        TextView located = location.findViewById(R.id.tv_location);
        waitFor(() -> "杭州市".contentEquals(located.getText()));
        click(located);
        assertTrue(location.isFinishing());

        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.img_back)).getText().toString());
        assertEquals("杭州市", SharedPreferencesUtils.get(home, null, "city2", ""));
        waitFor(() -> bannerPages(home) == 3);
    }

    @Test
    public void withoutAPositionNoCityIsChosenFromTheHeader() {
        Intent pick = new Intent();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        TextView located = location.findViewById(R.id.tv_location);
        waitFor(() -> "定位失败".contentEquals(located.getText()));
        click(located);
        assertFalse(location.isFinishing());
        assertEquals("", SharedPreferencesUtils.get(location, null, "city2", ""));
    }

    private static int bannerPages(HomeActivity home) {
        Banner banner = home.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        return pages.getAdapter() == null ? 0 : pages.getAdapter().getCount();
    }
}
