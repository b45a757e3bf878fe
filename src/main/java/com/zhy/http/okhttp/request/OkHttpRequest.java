package com.zhy.http.okhttp.request;

import java.util.List;
import java.util.Map;

import app.network.base.BaseRequestBuilder;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttpUtils' request (the library is not served) as the app's builders use it: a POST of the
 * body that buildRequestBody() builds from the params, with the given headers, to the url.
 * build() gives the call that runs it.
 */
public abstract class OkHttpRequest {
    protected final String url;
    protected final Object tag;
    protected final Map<String, String> params;
    protected final Map<String, String> headers;
    protected final List<BaseRequestBuilder.FileInput> files;
    protected final int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                  List<BaseRequestBuilder.FileInput> files, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.files = files;
        this.id = id;
    }

    /** The request body. */
    protected abstract RequestBody buildRequestBody();

    public RequestCall build() {
        return new RequestCall(this);
    }

    Request request() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(buildRequestBody());
        if (headers != null && !headers.isEmpty()) {
            // a request marked "Unsafe" (markUnsafe()) may carry non-ASCII header values, e.g. a city name
            if ("True".equals(params == null ? null : params.get("Unsafe"))) {
                Headers.Builder unsafe = new Headers.Builder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    unsafe.addUnsafeNonAscii(header.getKey(), header.getValue());
                }
                builder.headers(unsafe.build());
            } else {
                builder.headers(Headers.of(headers));
            }
        }
        return builder.build();
    }

    int getId() {
        return id;
    }
}
