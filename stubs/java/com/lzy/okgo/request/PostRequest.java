/* Stand-in for OkGo 3.x (not served by any registry): POST, params sent as a
 * application/x-www-form-urlencoded body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(Headers headers) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers).tag(tag).post(body.build()).build();
    }
}
