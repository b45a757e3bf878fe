package com.zenvetia.core.net.request;

import android.content.Context;

import com.zenvetia.core.net.NetConfig;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.UserUtils;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One POST request to the backend: its url (a path without a scheme is taken from the API host),
 * its params (a form, or multipart parts with the files when started by postFile) and headers.
 * build() gives the RequestCall that sends it.
 */
public class RequestBuilder {
    private final boolean multipart;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private String url = "";
    private Object tag;

    RequestBuilder(boolean multipart) {
        this.multipart = multipart;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A service's host and a path on it. */
    public RequestBuilder url(String host, String path) {
        return url(host + path);
    }

    public RequestBuilder setUrl(String url) {
        return url(url);
    }

    public RequestBuilder param(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public RequestBuilder addParam(String key, Object value) {
        return param(key, value);
    }

    public RequestBuilder putParams(String key, Object value) {
        return param(key, value);
    }

    public RequestBuilder addIntParam(String key, int value) {
        return param(key, value);
    }

    public RequestBuilder putLong(String key, long value) {
        return param(key, value);
    }

    public RequestBuilder header(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return this;
    }

    /** The file goes as the multipart part name, under fileName. */
    public RequestBuilder addFile(String name, String fileName, File file) {
        files.put(name, file);
        fileNames.put(name, fileName);
        return this;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder withContext(Context context) {
        return tag(context);
    }

    public RequestBuilder context(Context context) {
        return tag(context);
    }

    /** The params every app request carries: the app's channel and the signed-in user. */
    public RequestBuilder withCommonParams() {
        param("channelSource", "CS_APP_ANDROID");
        return param("userId", UserUtils.getUserId(null));
    }

    /** The common params, under the names the course screens call before build(). */
    public RequestBuilder prepare() {
        return withCommonParams();
    }

    public RequestBuilder addCommonParams() {
        return withCommonParams();
    }

    public RequestBuilder putCommonParams() {
        return withCommonParams();
    }

    /** The signed-in user alone. */
    public RequestBuilder putUserParams() {
        return param("userId", UserUtils.getUserId(null));
    }

    /** The device headers the app's text requests carry: platform version, app version and channel. */
    public RequestBuilder addCommonHeaders() {
        header("osVersion", "Android-" + android.os.Build.VERSION.SDK_INT);
        header("appVersion", app.common.DensityUtils.getAppVersionName(com.zenvetia.calligraphy.base.AppContextHolder.getContext()));
        return header("channelCode", "CS_APP_ANDROID");
    }

    /** The body's form; CommonType (a form) is the one this builder writes. */
    public RequestBuilder requestType(RequestConfig.RequestType type) {
        return this;
    }

    public RequestBuilder withContextParams(Context context) {
        withContext(context);
        return withCommonParams();
    }

    public RequestBuilder addCommonParams(Context context) {
        return withContextParams(context);
    }

    public RequestCall build() {
        String full = url.startsWith("http://") || url.startsWith("https://")
                ? url : NetConfig.getApiDomain() + (url.startsWith("/") ? url.substring(1) : url);
        Request.Builder builder = new Request.Builder().url(full).tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                parts.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                parts.addFormDataPart(f.getKey(), fileNames.get(f.getKey()),
                        RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            body = parts.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        }
        return new RequestCall(builder.post(body).build());
    }
}
