package com.seltera.sunmesing.shop;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.seltera.sunmesing.beans.MedicalBeautyFragmentDetailsBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * What the tests hand the shop's screens as their callers do: a project as its detail page holds it, an
 * unpaid order placed the way the cart places one.
 */
final class ShopTestData {

    /**
     * Static helpers only; never instantiated.
     */
    private ShopTestData() {
    }

    /** The project with this id as its page (YmDetailActivity) loads it from the catalogue: MedicalBeautyFragmentDetailsBean.DataBean. */
    static MedicalBeautyFragmentDetailsBean.DataBean project(int id) throws Exception {
        String answer = get("http://api.beautymall.example/api/Sumei/GetGoodsFullInfo?IsActivity=false&ActivityId=&GoodsId=" + id);
        // Only the "data" object is mapped. An answer without it makes fromJson map null.
        JsonElement data = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("data");
        return new Gson().fromJson(data, MedicalBeautyFragmentDetailsBean.DataBean.class);
    }

    /**
     * Places an unpaid order of one project unit from the logged-in user's cart, through the stand-in's cart
     * endpoints as the app calls them; returns the order code.
     */
    static String placeOrder(int projectId, int unitId, int count) throws Exception {
        get("http://api.beautymall.example/api/shoppingCartAdd?type=1&goodsId=" + projectId + "&goodsUnitId=" + unitId
                + "&count=" + count);
        // Reads the first cart line as the one just added, which holds only while the user's cart
        // was empty before.
        String cart = get("http://api.beautymall.example/api/shoppingCart?pageIndex=1&pageSize=10");
        String lineId = com.google.gson.JsonParser.parseString(cart).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The line id goes in the query string, so it is URL-encoded.
        String order = get("http://api.beautymall.example/api/Order/PlaceanOrder?source=android_&ids="
                + URLEncoder.encode(lineId, "UTF-8"));
        return com.google.gson.JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data")
                .get("orderCode").getAsString();
    }

    /** A plain GET through the JVM's proxy (the stand-in); the answer's body. */
    static String get(String url) throws Exception {
        // No proxy is passed, so openConnection follows the JVM's proxy settings. An HTTP error
        // status makes getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // Bodies are read as UTF-8, which the Chinese texts in the answers need.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
