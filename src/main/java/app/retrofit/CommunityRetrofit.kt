/*
 * Holds the Retrofit instance for the community backend, whose base URL is NetConfig's community
 * domain followed directly by its community path.
 */
package app.retrofit

import app.network.RetrofitProvider
import com.zenvetia.core.net.NetConfig
import retrofit2.Retrofit

object CommunityRetrofit : RetrofitProvider, BaseRetrofit {
    private var retrofit: Retrofit = RetrofitProvider.newBuilder()
        .baseUrl(NetConfig.getCommunityDomain() + NetConfig.getCommunityPath())
        .build()

    override fun getRetrofit(): Retrofit = retrofit

    /**
     * Retrofit requires the base URL to end in a slash, so both an explicit URL and the
     * domain-plus-path concatenation must yield one or build throws.
     */
    override fun setBaseUrl(url: String?) {
        retrofit = RetrofitProvider.newBuilder()
            .baseUrl(url ?: (NetConfig.getCommunityDomain() + NetConfig.getCommunityPath()))
            .build()
    }

}
