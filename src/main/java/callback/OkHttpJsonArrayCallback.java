package callback;

/** A request's callback that receives the answer as one JSON array (the core JsonArrayCallback). */
public abstract class OkHttpJsonArrayCallback extends com.zenvetia.core.net.request.callback.JsonArrayCallback {
}
