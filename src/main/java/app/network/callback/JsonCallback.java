package app.network.callback;

import org.json.JSONObject;

import okhttp3.Response;

/** Hands on the response body as one JSON object. */
public abstract class JsonCallback extends BaseJsonCallback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONObject(response.body().string());
    }
}
