package com.zenvetia.core.net.request.callback;

import org.json.JSONObject;

import app.network.callback.BaseJsonCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's callback that receives the answer as one JSON object: onResponse hands it to
 * onSuccess, onError to onFailure; a caller overrides the pair it uses.
 */
public abstract class JsonCallback extends BaseJsonCallback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONObject(response.body().string());
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        onSuccess(response, id);
    }

    public void onSuccess(JSONObject json, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    public void onFailure(Call call, Exception e, int id) {
    }
}
