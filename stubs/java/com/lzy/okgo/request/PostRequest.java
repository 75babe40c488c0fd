// Stands in for OkGo 3's com.lzy.okgo.request.PostRequest: builds a form, multipart or JSON POST and runs it on OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike OkGo 3, this request has no cache mode, retry, progress or onStart/onFinish callbacks. It
 * only carries a tag, headers, form or file params, or a JSON body.
 */
public class PostRequest<T> {

    private final String url;
    private Object tag;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> fileParams = new ArrayList<>();
    private String content;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        fileParams.add(new Object[]{key, file});
        return this;
    }

    public PostRequest<T> upJson(String content) {
        this.content = content;
        return this;
    }

    private RequestBody body() {
        if (content != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        }
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1] == null ? "" : param[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] param : params) {
            multipart.addFormDataPart(param[0], param[1] == null ? "" : param[1]);
        }
        for (Object[] param : fileParams) {
            File file = (File) param[1];
            multipart.addFormDataPart((String) param[0], file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    public void execute(final Callback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // As OkGo 3: 404 and 5xx replies are errors, any other reply is converted.
                if (response.code() == 404 || response.code() >= 500) {
                    response.close();
                    deliver(callback, null, false);
                    return;
                }
                try {
                    deliver(callback, callback.convertResponse(response), true);
                } catch (Throwable t) {
                    deliver(callback, null, false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, T body, final boolean success) {
        // Every outcome gets a Response that holds only the body, which is null on error. OkGo 3's
        // Response also carries the status code, the raw reply and the exception, and none of
        // these are kept here.
        final Response<T> response = new Response<>(body);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
