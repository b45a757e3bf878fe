package com.zhy.http.okhttp.request;

import java.util.List;
import java.util.Map;

import app.network.base.BaseRequestBuilder;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One HTTP request of the app's builders: a POST of the body that d() builds from the params c,
 * with the given headers, to the url. b() gives the call that runs it.
 */
public abstract class d_2 {
    protected final String url;
    protected final Object tag;
    protected final Map<String, String> c;
    protected final Map<String, String> headers;
    protected final List<BaseRequestBuilder.FileInput> files;
    protected final int id;

    protected d_2(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                  List<BaseRequestBuilder.FileInput> files, int id) {
        this.url = url;
        this.tag = tag;
        this.c = params;
        this.headers = headers;
        this.files = files;
        this.id = id;
    }

    /** The request body. */
    protected abstract RequestBody d();

    public e_2 b() {
        return new e_2(this);
    }

    Request request() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(d());
        if (headers != null && !headers.isEmpty()) {
            // a request marked "Unsafe" (markUnsafe()) may carry non-ASCII header values, e.g. a city name
            if ("True".equals(c == null ? null : c.get("Unsafe"))) {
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
