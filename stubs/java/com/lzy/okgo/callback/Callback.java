/* Stand-in for OkGo 3.x (not served by any registry): the request callback. Every method but
 * convertResponse runs on the Android main thread: onStart before the request is sent, then
 * onSuccess or onError, then onFinish. convertResponse runs on the network thread and turns the
 * raw okhttp3 response into T; whatever it throws goes to onError. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
