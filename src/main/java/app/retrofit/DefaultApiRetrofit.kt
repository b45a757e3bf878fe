/*
 * Holds the Retrofit instance for NetConfig's API domain, rebuilt from the shared builder whenever
 * setBaseUrl is called.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object DefaultApiRetrofit : RetrofitProvider, BaseRetrofit {
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl(NetConfig.getApiDomain())
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    /**
     * Null falls back to the API domain, read again at call time; any non-null URL is passed to
     * Retrofit as given.
     */
    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: NetConfig.getApiDomain())
            .build()
    }

}
