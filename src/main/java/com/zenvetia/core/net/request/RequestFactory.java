package com.zenvetia.core.net.request;

/**
 * Starts the app's requests: a form POST (newBuilder, newRequest, create) or a multipart upload
 * (postFile). See RequestBuilder.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder newRequest() {
        return newBuilder();
    }

    public static RequestBuilder create() {
        return newBuilder();
    }

    public static RequestBuilder postFile() {
        return new RequestBuilder(true);
    }
}
