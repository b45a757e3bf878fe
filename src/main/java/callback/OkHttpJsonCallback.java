package callback;

/** A request's callback that receives the answer as one JSON object (see app.network.callback.JsonCallback). */
public abstract class OkHttpJsonCallback extends app.network.callback.JsonCallback {
}
