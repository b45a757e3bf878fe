package app.network.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A request's callback: parseNetworkResponse turns the response into T on the network thread,
 * then onResponse or onError runs on the main thread.
 */
public abstract class BaseJsonCallback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
