/*
 * Holds the Retrofit instance for NetConfig's center domain and rebuilds it from the shared
 * builder whenever setBaseUrl is called.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object CenterRetrofit : RetrofitProvider, BaseRetrofit {
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl(NetConfig.getCenterDomain())
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    /**
     * Null restores the center domain, read again from NetConfig. Services created earlier still
     * use the previous instance.
     */
    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: NetConfig.getCenterDomain())
            .build()
    }
}
