/*
 * Holds the Retrofit instance for the course backend, rebuilt from the shared builder when
 * setBaseUrl is called.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object CourseRetrofit : RetrofitProvider, BaseRetrofit {
    /**
     * The slash is appended to satisfy Retrofit's rule that a base URL ends in "/". A URL passed
     * to setBaseUrl gets no slash added and must supply its own.
     */
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl(NetConfig.getCourseEnv() + "/")
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: (NetConfig.getCourseEnv() + "/"))
            .build()
    }
}
