package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.CommodityActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingDetailActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The clothing mall (ShoppingActivity's tabs, CommodityActivity, ShoppingSearchActivity, ShoppingDetailActivity). */
public class MallTest extends AppTest {

    /** The mall's home lists its goods newest first; a goods opens its page with its price and name. */
    @Test
    public void mallHomeOpensAGoodsPage() throws Exception {
        login("13800000001", "123456");
        ShoppingActivity mall = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        waitFor(() -> texts(mall).contains("小香风外套"));
        assertTrue(texts(mall), texts(mall).contains("服装好店"));

        RecyclerView hot = mall.findViewById(R.id.recy_hot);
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.release_layout).performClick();
        Intent toGoods = shadowOf(mall).getNextStartedActivity();
        assertEquals("2005", toGoods.getStringExtra("id"));
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, toGoods).setup().get();
        waitFor(() -> texts(goods).contains("小香风外套"));
        assertTrue(texts(goods), texts(goods).contains("999.0\n1299.0"));
    }

    /** With a single promo set up, the empty second and third promo slots do nothing when tapped. */
    @Test
    public void emptyPromoSlotsDoNothing() throws Exception {
        login("13800000001", "123456");
        JsonObject promo = new JsonObject();
        promo.addProperty("id", "9001");
        promo.addProperty("typeId", "5");
        promo.addProperty("imageUrl", "/upload/promo1.jpg");
        promo.addProperty("linkUrl", "2005");
        promo.addProperty("linkType", "35");
        server.store().table("appBanners", JsonObject.class).put("9001", promo);
        ShoppingActivity mall = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        waitFor(() -> mall.findViewById(R.id.layout_xhuodong).isShown() && texts(mall).contains("小香风外套"));

        mall.findViewById(R.id.img_two).performClick();
        mall.findViewById(R.id.img_three).performClick();
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    /** A category picked on the 分类 tab lists only that category's goods. */
    @Test
    public void categoryNarrowsTheGoods() throws Exception {
        login("13800000001", "123456");
        ShoppingActivity mall = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        mall.findViewById(R.id.tab2).performClick();
        waitFor(() -> texts(mall).contains("裙装") && texts(mall).contains("针织衫"));
        ListView top = mall.findViewById(R.id.listView);
        top.performItemClick(top.getChildAt(2), 2, 2);          // 裙装
        waitFor(() -> texts(mall).contains("连衣裙"));
        GridView children = mall.findViewById(R.id.gridview);
        children.performItemClick(children.getChildAt(0), 0, 0);  // 连衣裙

        Intent toList = shadowOf(mall).getNextStartedActivity();
        CommodityActivity list = Robolectric.buildActivity(CommodityActivity.class, toList).setup().get();
        waitFor(() -> texts(list).contains("真丝印花连衣裙"));
        assertFalse(texts(list), texts(list).contains("百褶半身裙") || texts(list).contains("法式衬衫"));
    }

    /** A search for a word lists the goods whose name has it. */
    @Test
    public void searchFindsTheGoods() throws Exception {
        login("13800000001", "123456");
        Bundle b = new Bundle();
        b.putString("type", "commodity");
        Intent i = new Intent(MyApplication.getInstance(), ShoppingSearchActivity.class).putExtras(b);
        ShoppingSearchActivity search = Robolectric.buildActivity(ShoppingSearchActivity.class, i).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("裙");
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_sousuo).performClick();
        waitFor(() -> texts(search).contains("真丝印花连衣裙") && texts(search).contains("百褶半身裙"));
        assertFalse(texts(search), texts(search).contains("法式衬衫"));
    }
}
