package com.seltera.sunmesing.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltera.sunmesing.AppTest;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.CommodityActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingDetailActivity;
import com.seltera.sunmesing.activity.shopping.ShoppingSearchActivity;
import com.seltera.sunmesing.activity.shopping.shop.ShoppActivity;
import com.seltera.sunmesing.jiguang.ChatJGActivity;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import backend.ShopHandlers;
import cn.jpush.im.android.api.JMessageClient;

/** A mall shop (ShoppActivity: its goods, its own categories, chat with its owner). */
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

    /** A load-more of the shop's goods that fails (no network) is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedLoadMoreOfTheShopsGoodsIsAskedForAgain() throws Exception {
        for (int i = 0; i < 10; i++) {                           // ten newer goods fill page 1
            ShopHandlers.MallGoods g = new ShopHandlers.MallGoods();
            g.id = "80" + i;
            g.name = "新款" + i;
            g.shopCode = "S001";
            g.createOn = "2030-01-01";
            server.store().table("shopGoods", ShopHandlers.MallGoods.class).put(g.id, g);
        }
        ShoppActivity shop = shop("S001");
        waitFor(() -> texts(shop).contains("新款0"));
        RecyclerView rows = shop.findViewById(R.id.recy_hot);
        rows.scrollBy(0, 10_000);                                // at the end of the list
        View pull = (View) rows.getParent();
        through("http.proxyPort", closedPort(), () -> {
            pullUp(pull, 400);
            waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        });
        pullUp(pull, 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);   // page 2: the shop's own three goods
    }

    /** A shop whose goods list comes back with no data shows the empty list. */
    @Test
    public void aGoodsListWithNoDataShowsTheEmptyList() throws Exception {
        ShoppActivity shop = shop("S001");
        waitFor(() -> texts(shop).contains("小香风外套"));
        HttpServer noData = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noData.createContext("/", ex -> {
            byte[] body = "{\"status\":true,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        noData.start();
        try {
            through("http.proxyPort", noData.getAddress().getPort(), () -> {
                ((SmartRefreshLayout) shop.findViewById(R.id.refreshLayout)).autoRefresh();
                waitFor(() -> shop.findViewById(R.id.ll_default).isShown());
            });
        } finally {
            noData.stop(0);
        }
    }

    /** The shop's 客服 tab and its goods page's 客服 open the chat with the shop's owner. */
    @Test
    public void customerServiceChatsWithTheShopsOwner() throws Exception {
        login("13800000001", "123456");
        JMessageClient.login("1001", MyApplication.IMPASSWORD, null);
        SharedPreferencesUtils.put(MyApplication.getInstance(), "jiguang", "1");   // as the 我的 tab's IM login leaves it

        Intent toGoods = new Intent(MyApplication.getInstance(), ShoppingDetailActivity.class).putExtra("id", "2005");
        ShoppingDetailActivity goods = Robolectric.buildActivity(ShoppingDetailActivity.class, toGoods).setup().get();
        waitFor(() -> texts(goods).contains("小香风外套"));
        goods.findViewById(R.id.tv_phone).performClick();
        assertEquals("1010", shadowOf(goods).getNextStartedActivity().getStringExtra(MyApplication.TARGET_ID));

        Intent toShop = new Intent(MyApplication.getInstance(), ShoppActivity.class).putExtra("shopCode", "S001");
        ShoppActivity shop = Robolectric.buildActivity(ShoppActivity.class, toShop).setup().get();
        waitFor(() -> texts(shop).contains("星悦服饰旗舰店"));
        shop.findViewById(R.id.tab3).performClick();
        Intent toChat = shadowOf(shop).getNextStartedActivity();
        assertEquals(ChatJGActivity.class.getName(), toChat.getComponent().getClassName());
        ActivityController<ChatJGActivity> chat = Robolectric.buildActivity(ChatJGActivity.class, toChat).setup();
        waitFor(() -> "星悦商城客服".contentEquals(((TextView) chat.get().findViewById(R.id.jmui_title)).getText()));
        chat.pause().stop().destroy();
    }

    /** The mall search's 店铺 tab finds a shop by a word in its name; its row opens the shop. */
    @Test
    public void mallSearchShopTabFindsAShopAndOpensIt() throws Exception {
        login("13800000001", "123456");
        Intent i = new Intent(MyApplication.getInstance(), ShoppingSearchActivity.class).putExtra("type", "commodity");
        ShoppingSearchActivity search = Robolectric.buildActivity(ShoppingSearchActivity.class, i).setup().get();
        search.findViewById(R.id.tv_dp).performClick();
        waitFor(() -> texts(search).contains("星悦服饰旗舰店"));
        ((EditText) search.findViewById(R.id.et_search)).setText("衣橱");
        search.findViewById(R.id.tv_sousuo).performClick();
        waitFor(() -> !texts(search).contains("星悦服饰旗舰店") && texts(search).contains("优雅衣橱"));

        RecyclerView rows = search.findViewById(R.id.recy_search);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.release_layout).performClick();
        Intent toShop = shadowOf(search).getNextStartedActivity();
        assertEquals(ShoppActivity.class.getName(), toShop.getComponent().getClassName());
        ShoppActivity shop = Robolectric.buildActivity(ShoppActivity.class, toShop).setup().get();
        waitFor(() -> texts(shop).contains("优雅衣橱"));
    }

    private static ShoppActivity shop(String shopCode) {
        Intent i = new Intent(MyApplication.getInstance(), ShoppActivity.class).putExtra("shopCode", shopCode);
        return Robolectric.buildActivity(ShoppActivity.class, i).setup().get();
    }
}
