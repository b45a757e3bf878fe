package callback;

/** A request's callback that receives the answer as one JSON array (the core JsonArrayCallback: onResponse hands on to onSuccess, onError to onFailure). */
public abstract class JsonArrayCallback extends com.zenvetia.core.net.request.callback.JsonArrayCallback {
}
