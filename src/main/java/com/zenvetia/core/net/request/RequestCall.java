/*
 * Wraps one built OkHttp request and sends it asynchronously through the shared client from
 * HttpClientHolder. If any timeout was set, it uses a copy of that client instead. The answer is
 * parsed on OkHttp's background thread by the callback's parseNetworkResponse. The callback's
 * onResponse or onError then runs on the main thread through one shared main-looper Handler.
 */
package com.zenvetia.core.net.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.network.callback.BaseJsonCallback;
import http.HttpClientHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. enqueue (or execute) sends it through the app's client in the background; the
 * callback parses a successful answer there, then gets the result or the error on the main
 * thread. A null callback sends and ignores the answer.
 */
public class RequestCall {
    /**
     * One Handler for all calls, bound to the main looper, so the callback code can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;
    /**
     * A value of 0 means the shared client's own timeout applies, and only positive values
     * override it.
     */
    private long connTimeout;
    private long readTimeout;
    private long writeTimeout;

    RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeout(long millis) {
        connTimeout = millis;
        return this;
    }

    public RequestCall readTimeout(long millis) {
        readTimeout = millis;
        return this;
    }

    public RequestCall writeTimeout(long millis) {
        writeTimeout = millis;
        return this;
    }

    public <T> void execute(BaseJsonCallback<T> callback) {
        enqueue(callback);
    }

    public <T> void enqueue(final BaseJsonCallback<T> callback) {
        OkHttpClient client = HttpClientHolder.get();
        // The shared client is copied only when a timeout was set, so plain calls reuse it
        // unchanged. For example, connTimeout(5000) alone gives a copy with a 5 s connect timeout
        // and the original read and write timeouts.
        if (connTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeout > 0) b.connectTimeout(connTimeout, TimeUnit.MILLISECONDS);
            if (readTimeout > 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout > 0) b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) MAIN.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early return
                // for a null callback.
                try (Response r = response) {
                    if (callback == null) return;
                    // A non-2xx status is turned into an IOException here, so it reaches onError
                    // like a network failure.
                    if (!r.isSuccessful()) throw new IOException("request failed, response's code is : " + r.code());
                    // Parsing happens off the main thread. Any exception it throws, such as a JSON
                    // error or a JsonCallback rs refusal, goes to the catch and then to onError.
                    final T result = callback.parseNetworkResponse(r, 0);
                    MAIN.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
