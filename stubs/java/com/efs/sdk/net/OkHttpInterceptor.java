// Stand-in for the network monitor of Umeng's APM SDK (com.efs.sdk.net, shipped only inside the
// umsdk:apm AAR), which measures each OkHttp call for Umeng's servers. Here a call passes through
// unchanged.
package com.efs.sdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
