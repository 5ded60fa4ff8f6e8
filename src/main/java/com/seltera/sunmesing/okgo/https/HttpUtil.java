package com.seltera.sunmesing.okgo.https;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

/**
 * OkGo 请求的统一入口: Get 把参数拼到 url 上, Post 用表单提交。
 * 参数可以为 null；值用 String.valueOf 转成字符串，值为 null 的参数不发送。
 */
public class HttpUtil {

    public static <T> void Get(String url, Map<String, ?> params, Callback<T> callback) {
        // Each request is tagged with its url, so OkGo can cancel all requests to that url by tag.
        GetRequest<T> request = OkGo.<T>get(url).tag(url);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Null values are dropped rather than sent as "null"; e.g. page=2 is sent as "2".
                if (e.getValue() != null) request.params(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        request.execute(callback);
    }

    public static <T> void Post(String url, Map<String, ?> params, Callback<T> callback) {
        PostRequest<T> request = OkGo.<T>post(url).tag(url);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Same rules as Get, sent as form fields.
                if (e.getValue() != null) request.params(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        request.execute(callback);
    }
}
