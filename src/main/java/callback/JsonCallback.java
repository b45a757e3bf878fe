package callback;

/** A request's callback that receives the answer as one JSON object (the core JsonCallback: onResponse hands on to onSuccess, onError to onFailure). */
public abstract class JsonCallback extends com.zenvetia.core.net.request.callback.JsonCallback {
}
