/*
 * Holds the community Retrofit instance, built from the common builder; setBaseUrl replaces it
 * with a rebuilt one, and null falls back to ApiConfig.communityDomain.
 */
package app.network2

import app.config.ApiConfig
import app.retrofit.RetrofitFactory
import retrofit2.Retrofit

object CommunityService : RetrofitHolder, RetrofitFactory {
    private var retrofit =
        RetrofitFactory.commonBuilder()
            .baseUrl(ApiConfig.communityDomain1)
            .build()

    override fun getRetrofit(): Retrofit = retrofit

    override fun setBaseUrl(url: String?) {
        retrofit =
            RetrofitFactory.commonBuilder()
                .baseUrl(url ?: ApiConfig.communityDomain)
                .build()
    }
}
