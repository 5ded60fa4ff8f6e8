package com.seltera.sunmesing.api;

import com.seltera.sunmesing.data.UrlConstants;
import com.seltera.sunmesing.utils.LogUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口请求：在 UrlConstants.BASE_URL 上发送 GET/POST，返回响应文本，失败时返回 null
 */
public class GenApiHashUrl {

    /**
     * Content type of the JSON body sent by Http_Post(JSONObject).
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static GenApiHashUrl instance;
    /**
     * One shared client for all calls, with a 15 s connect timeout and a 30 s read timeout.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * synchronized so that concurrent first calls share one instance.
     */
    public static synchronized GenApiHashUrl getInstance() {
        if (instance == null) {
            instance = new GenApiHashUrl();
        }
        return instance;
    }

    /**
     * Blocks until the response arrives. Android does not allow this on the main thread.
     */
    public String Http_Get(String path, TreeMap<String, String> params, TreeMap<String, String> headers) {
        // An invalid BASE_URL + path throws here, before execute's try, so the exception reaches
        // the caller instead of a null return.
        HttpUrl.Builder url = HttpUrl.get(UrlConstants.BASE_URL + path).newBuilder();
        if (params != null) {
            // TreeMap order, so query parameters go out sorted by key.
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return execute(new Request.Builder().url(url.build()).get(), headers);
    }

    public String Http_Post(String path, JSONObject params, TreeMap<String, String> headers) {
        // A null JSONObject is sent as "{}".
        RequestBody body = RequestBody.create(JSON, params == null ? "{}" : params.toString());
        return execute(new Request.Builder().url(UrlConstants.BASE_URL + path).post(body), headers);
    }

    public String Http_Post(String path, TreeMap<String, String> params, TreeMap<String, String> headers) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty strings.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return execute(new Request.Builder().url(UrlConstants.BASE_URL + path).post(body.build()), headers);
    }

    private String execute(Request.Builder request, TreeMap<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // header() replaces any earlier value under the same name.
                request.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // try-with-resources closes the response. The body is read with string() before the close.
        try (Response response = client.newCall(request.build()).execute()) {
            // A non-2xx response returns null, and its body is dropped.
            if (!response.isSuccessful() || response.body() == null) {
                LogUtils.e("GenApiHashUrl", "http " + response.code());
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            LogUtils.e("GenApiHashUrl", e.toString());
            return null;
        }
    }
}
