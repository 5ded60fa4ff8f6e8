package com.seltera.sunmesing.utils;

import android.util.Log;

import com.google.gson.Gson;

/**
 * 用 Gson 把 json 文本转成对象; 文本不是合法的 json (或与类型对不上) 时返回 null。
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> cls) {
        // Gson returns null for null or empty text, the same result as a parse failure.
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            Log.e("GsonTools", "json 解析失败: " + cls.getSimpleName(), e);
            return null;
        }
    }
}
