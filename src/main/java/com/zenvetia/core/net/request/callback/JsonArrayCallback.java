package com.zenvetia.core.net.request.callback;

import org.json.JSONArray;

import app.network.callback.BaseJsonCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's callback that receives the answer as one JSON array, handed to onSuccess; errors go
 * to onFailure.
 */
public abstract class JsonArrayCallback extends BaseJsonCallback<JSONArray> {

    @Override
    public JSONArray parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONArray(response.body().string());
    }

    @Override
    public void onResponse(JSONArray response, int id) {
        onSuccess(response, id);
    }

    public void onSuccess(JSONArray json, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    public void onFailure(Call call, Exception e, int id) {
    }
}
