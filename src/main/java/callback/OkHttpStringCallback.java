package callback;

import app.network.callback.BaseJsonCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's callback that receives the answer's text as it is; a failed request hands its
 * message to onFailure.
 */
public abstract class OkHttpStringCallback extends BaseJsonCallback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(e.getMessage());
    }

    public void onFailure(String message) {
    }
}
