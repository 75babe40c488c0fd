// Stands in for OkGo 3's com.lzy.okgo.callback.Callback: converts the OkHttp reply, then is told the outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
