package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.meigou.YmDetailActivity;
import com.seltera.sunmesing.activity.shop.PersonalShopActivity;
import com.seltera.sunmesing.activity.shop.ShopListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Members' shops (ShopListActivity → PersonalShopActivity → a project's page). */
public class MemberShopsTest extends AppTest {

    @Test
    public void searchAShopAndSeeItsProjects() throws Exception {
        login("13800000002", "654321");
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        waitFor(() -> texts(shops).contains("张美丽的美丽小店") && texts(shops).contains("王芳美肤工作室"));
        assertFalse(texts(shops), texts(shops).contains("优雅衣橱"));   // a mall brand, not a member's shop

        ((EditText) shops.findViewById(R.id.et_search)).setText("王芳");
        shadowOf(Looper.getMainLooper()).idle();
        shops.findViewById(R.id.tv_sousuo).performClick();
        waitFor(() -> !texts(shops).contains("张美丽的美丽小店"));
        RecyclerView list = shops.findViewById(R.id.recy_hot);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.release_layout).performClick();

        Intent toShop = shadowOf(shops).getNextStartedActivity();
        assertEquals("M1003", toShop.getStringExtra("shopCode"));
        PersonalShopActivity shop = Robolectric.buildActivity(PersonalShopActivity.class, toShop).setup().get();
        waitFor(() -> texts(shop).contains("王芳美肤工作室") && texts(shop).contains("光子嫩肤"));
        assertTrue(texts(shop), texts(shop).contains("1580.0") && !texts(shop).contains("水光针补水护理"));

        RecyclerView goods = shop.findViewById(R.id.recyclerView);
        goods.getChildAt(0).findViewById(R.id.layout).performClick();
        Intent toProject = shadowOf(shop).getNextStartedActivity();
        assertEquals(YmDetailActivity.class.getName(), toProject.getComponent().getClassName());
        assertEquals("9102", toProject.getStringExtra("Id"));
    }
}
