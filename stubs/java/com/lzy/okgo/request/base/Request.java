/* Stand-in for OkGo 3.x (not served by any registry): the request builder. execute() calls
 * onStart on the main thread, sends the request through OkGo's OkHttpClient (IO failures retried
 * OkGo.getRetryCount() times), lets the callback convert the body on the network thread, and
 * delivers onSuccess or onError, then onFinish, on the main thread. A non-2xx status, an IO
 * failure or an exception from convertResponse goes to onError. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        params.put(go.getCommonParams());
        headers.put(go.getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is not sent; a repeated key replaces the earlier value. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Builds the okhttp3 request from url, params, the given headers and tag. */
    protected abstract okhttp3.Request generateRequest(Headers headers);

    public void execute(final Callback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        Runnable start = new Runnable() {
            @Override
            public void run() {
                okhttp3.Request request;
                try {
                    callback.onStart(Request.this);
                    Headers.Builder hb = new Headers.Builder();
                    for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                        hb.set(e.getKey(), e.getValue());
                    }
                    request = generateRequest(hb.build());
                } catch (Throwable t) {
                    deliverError(main, callback, null, t);
                    return;
                }
                send(main, callback, OkGo.getInstance().getOkHttpClient().newCall(request), 0);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else main.post(start);
    }

    private void send(final Handler main, final Callback<T> callback, final Call call, final int tries) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && tries < OkGo.getInstance().getRetryCount()) {
                    send(main, callback, c.clone(), tries + 1);
                } else {
                    deliverError(main, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliverError(main, callback, raw,
                                new IOException("HTTP " + raw.code() + " " + raw.message()));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliverError(main, callback, raw, t);
                        return;
                    }
                    final Response<T> success = Response.success(body, raw);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(success);
                            callback.onFinish();
                        }
                    });
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback<T> callback, okhttp3.Response raw, Throwable t) {
        final Response<T> error = Response.error(raw, t);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
