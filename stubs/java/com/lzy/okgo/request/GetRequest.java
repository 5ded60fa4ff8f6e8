/* Stand-in for OkGo 3.x (not served by any registry): GET, params appended to the URL's query. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(Headers headers) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder ub = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            ub.setQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(ub.build()).headers(headers).tag(tag).get().build();
    }
}
