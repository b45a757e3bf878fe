package com.zenvetia.core.net.callback.json;

/** The request callback that toasts failures: com.zenvetia.core.net.request.callback.ErrorToastCallback. */
public abstract class ErrorToastCallback extends com.zenvetia.core.net.request.callback.ErrorToastCallback {
}
