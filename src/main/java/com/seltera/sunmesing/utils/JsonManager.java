package com.seltera.sunmesing.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * 对象与 json 文本互转 (保存在 SharedPreferences 里的登录信息、账户信息)。转换失败时抛 IOException。
 */
public class JsonManager {

    private static final Gson GSON = new Gson();

    public static String writeEntity2Json(Object entity) throws IOException {
        try {
            return GSON.toJson(entity);
        } catch (JsonParseException e) {
            // Gson's parse errors are rethrown as IOException, the one checked failure callers
            // handle.
            throw new IOException(e);
        }
    }

    public static <T> T readJson2Entity(String json, Class<T> cls) throws IOException {
        try {
            // Null or empty json gives null rather than an exception.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
