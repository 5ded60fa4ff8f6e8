package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.CommodityActivity;
import com.seltera.sunmesing.activity.shopping.shop.ShoppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J32: a mall shop (ShoppActivity: its goods, its own categories). */
public class MallShopTest extends AppTest {

    @Test
    public void shopShowsItsOwnGoodsAndCategories() throws Exception {
        login("13800000001", "123456");
        Bundle b = new Bundle();
        b.putString("shopCode", "S001");
        Intent i = new Intent(MyApplication.getInstance(), ShoppActivity.class).putExtras(b);
        ShoppActivity shop = Robolectric.buildActivity(ShoppActivity.class, i).setup().get();
        waitFor(() -> texts(shop).contains("星悦服饰旗舰店") && texts(shop).contains("小香风外套"));
        String shown = texts(shop);
        assertTrue(shown, shown.contains("好评  98%  新品  3   销量  99件"));
        assertFalse(shown, shown.contains("高腰阔腿裤"));   // another shop's

        shop.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(shop).contains("裙装") && texts(shop).contains("外套"));
        GridView children = shop.findViewById(R.id.gridview);
        children.performItemClick(children.getChildAt(1), 1, 1);   // 上装 › 外套
        Intent toList = shadowOf(shop).getNextStartedActivity();
        assertEquals("S001", toList.getStringExtra("shopCode"));
        CommodityActivity list = Robolectric.buildActivity(CommodityActivity.class, toList).setup().get();
        waitFor(() -> texts(list).contains("小香风外套"));
        assertFalse(texts(list), texts(list).contains("羊绒针织开衫"));
    }
}
