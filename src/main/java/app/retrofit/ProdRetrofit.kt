/*
 * Holds a Retrofit instance that starts on a fixed base URL written into the code.
 * setBaseUrl(null) then switches it to NetConfig's API domain, the same one DefaultApiRetrofit
 * uses.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object ProdRetrofit : RetrofitProvider, BaseRetrofit {
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl("https://api-prod.example")
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: NetConfig.getApiDomain())
            .build()
    }
}
