package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.network.callback.BaseJsonCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * OkHttpUtils' call of one built request (the library is not served): execute sends it in the
 * background, parses the answer with the callback and hands the result or the error to the
 * callback on the main thread.
 */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpRequest request;

    RequestCall(OkHttpRequest request) {
        this.request = request;
    }

    /** Sends the request; a null callback (a request fired for its effect alone) reads no answer. */
    public void execute(final BaseJsonCallback<?> callback) {
        send(callback);
    }

    private <T> void send(final BaseJsonCallback<T> callback) {
        final int id = request.getId();
        CLIENT.newCall(request.request()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    if (callback == null) {
                        return; // fired with no callback: the answer is not read
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    MAIN.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    fail(callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    public <T> void enqueue(final BaseJsonCallback<T> callback) {
        execute(callback);
    }

    /** The call itself, queued once execute hands it its callback. */
    public RequestCall enqueue() {
        return this;
    }

    private static <T> void fail(BaseJsonCallback<T> callback, Call call, Exception e, int id) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> callback.onError(call, e, id));
    }
}
